// Stand-in for media3-effect's BitmapOverlay (not served here): an overlay whose picture at a time
// of the video (in microseconds) is a bitmap.
package androidx.media3.effect;

import android.graphics.Bitmap;

public abstract class BitmapOverlay extends TextureOverlay {
    public abstract Bitmap getBitmap(long presentationTimeUs);
}
