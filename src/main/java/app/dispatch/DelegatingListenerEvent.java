/*
 * Forwards to static helpers through one delegate whose type depends on the interface used: a kk3
 * for mo3.a, an EventTime for ListenerSet.Event.
 */
package app.dispatch;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.j74;
import yads.kk3;
import yads.mo3;
import yads.nn3;

public final class DelegatingListenerEvent implements mo3, j74, ListenerSet.Event {
    public final Object delegate;

    @Override // yads.mo3
    public boolean a(nn3 item) {
        return kk3.e((kk3) this.delegate, item);
    }

    /**
     * ListenerSet calls this once for each listener, so the one fixed event time is paired with
     * every listener in turn.
     */
    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) this.delegate, (AnalyticsListener) obj);
    }

    public DelegatingListenerEvent(Object obj) {
        this.delegate = obj;
    }
}
