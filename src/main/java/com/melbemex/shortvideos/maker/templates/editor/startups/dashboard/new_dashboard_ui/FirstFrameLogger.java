/*
 * A Runnable that records the "first frame drawn" step in StartupTraceLog each time run() is
 * called.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

public final class FirstFrameLogger implements Runnable {
    @Override
    public final void run() {
        StartupTraceLog.logStep(
                "first frame drawn",
                false);
    }
}
