/*
 * Forwards each MediaPlayer buffering update to ap.a with the listener captured at construction.
 */
package app.tasks;

import android.media.MediaPlayer;

import com.inmobi.media.Y9_2;
import com.inmobi.media.Z9_2;
import com.inmobi.media.ap;

public final class BufferingListenerA implements MediaPlayer.OnBufferingUpdateListener {
    public final Y9_2 listener;

    /**
     * The parameter is a Z9_2 while the field is a Y9_2, so Z9_2 must be assignable to Y9_2.
     */
    public BufferingListenerA(Z9_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        ap.a(this.listener, mediaPlayer, percent);
    }
}
