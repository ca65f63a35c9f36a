/*
 * Holds two captured values and serves two callback interfaces. Each method casts those values to
 * the types its delegate needs, so an instance works only through the interface its values match.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.Serializable;
import java.util.List;

import yads.a45;
import yads.al0;
import yads.dl0;
import yads.vk0;

public final /* synthetic */ class EventDispatcher implements al0, ListenerSet.Event {
    public final /* synthetic */ Object source;
    /**
     * Typed as Serializable because it is cast to int[] on the a path and to Exception on the
     * invoke path.
     */
    public final /* synthetic */ Serializable exception;

    public /* synthetic */ EventDispatcher(Object source, Serializable exception) {
        this.source = source;
        this.exception = exception;
    }

    @Override
    public final List a(int index, a45 timeline, int[] values) {
        // Casts source to vk0 and exception to int[], then passes them together with the arguments
        // to dl0.a.
        return dl0.a((vk0) this.source, (int[]) this.exception, index, timeline, values);
    }

    @Override
    public final void invoke(Object listener) {
        // ListenerSet calls this once for each listener; source must be an EventTime and exception
        // an Exception, or the cast throws ClassCastException.
        DefaultAnalyticsCollector.p0((AnalyticsListener.EventTime) this.source, (Exception) this.exception, (AnalyticsListener) listener);
    }
}
