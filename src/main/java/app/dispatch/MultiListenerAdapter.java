/*
 * One stored target serves three callback interfaces, each forwarding to a static helper. They are
 * a drawable callback, a player listener event, and cache write progress passed to a progressive
 * downloader. Only the interface that matches the target's runtime type can be used, because the
 * others fail at the cast.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;

import yads.eh2;
import yads.gh2;

public final class MultiListenerAdapter implements eh2, ListenerSet.Event, CacheWriter.ProgressListener {
    public final Object target;

    public MultiListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(Drawable drawable) {
        gh2.a((Te.v_2) this.target, drawable);
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.W((SimpleBasePlayer.State) this.target, (Player.Listener) listener);
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }
}
