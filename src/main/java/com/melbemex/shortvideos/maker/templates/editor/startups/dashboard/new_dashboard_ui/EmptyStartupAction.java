/*
 * A no-argument callback that reads NewMainActivity.$stable into a local and returns Unit, with no
 * other effect.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyStartupAction implements Function0 {
    @Override
    public final Object invoke() {
        int initialValue = NewMainActivity.$stable;
        return Unit.INSTANCE;
    }
}
