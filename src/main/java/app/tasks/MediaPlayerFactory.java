/*
 * Creates a new MediaPlayer for the given Context on each call.
 */
package app.tasks;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory {

    public static MediaPlayer create(final Context context) {
        return new MediaPlayer(context);
    }
}
