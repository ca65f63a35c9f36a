/*
 * Adapts two callback interfaces to static helpers. A bundle is turned into a result object, and
 * an iteration-finished event passes each listener and its collected flags to the analytics
 * collector.
 */
package app.dispatch;

import android.os.Bundle;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.b45;
import yads.nu;
import yads.ou;

public final class AnalyticsAdapter implements nu, ListenerSet.IterationFinishedEvent {
    @Override
    public ou a(Bundle bundle) {
        return b45.a(bundle);
    }

    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.h((AnalyticsListener) listener, flagSet);
    }
}
