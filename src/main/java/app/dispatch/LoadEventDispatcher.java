/*
 * Holds three captured objects and serves two callback interfaces with them. accept treats them as
 * a media3 event dispatcher, load-event info and media-load data, and reports them to the listener
 * it is given. invoke casts the same fields to yads types and hands them to nh0.a.
 */
package app.dispatch;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import yads.b52;
import yads.d03;
import yads.ie_2;
import yads.nh0;
import yads.zg0;

public final class LoadEventDispatcher implements d03, Consumer {

    /**
     * Each interface reads these fields as different types, so an instance must be built with the
     * types of the method that will be called; otherwise the casts throw ClassCastException.
     */
    public final Object dispatcher;
    public final Object loadInfo;
    public final Object mediaData;

    public LoadEventDispatcher(Object dispatcher, Object loadInfo, Object mediaData) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }

    @Override
    public void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher.g((MediaSourceEventListener.EventDispatcher) this.dispatcher, (LoadEventInfo) this.loadInfo, (MediaLoadData) this.mediaData, (MediaSourceEventListener) obj);
    }

    @Override
    public void invoke(Object obj) {
        nh0.a((yads.ge) this.dispatcher, (b52) this.loadInfo, (zg0) this.mediaData, (ie_2) obj);
    }

}
