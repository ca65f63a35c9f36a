// Stand-in for media3-effect's TextOverlay (not served here): a bitmap overlay whose picture at a
// time of the video (in microseconds) is drawn from a styled text.
package androidx.media3.effect;

import android.text.SpannableString;

public abstract class TextOverlay extends BitmapOverlay {
    public abstract SpannableString getText(long presentationTimeUs);
}
