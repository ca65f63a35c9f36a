// Stand-in for media3-effect's TextureOverlay (not served here): an overlay and how it is placed
// at a time of the video (in microseconds); by default as it is, in the middle of the frame.
package androidx.media3.effect;

import androidx.media3.common.OverlaySettings;

public abstract class TextureOverlay {
    public OverlaySettings getOverlaySettings(long presentationTimeUs) {
        return new StaticOverlaySettings.Builder().build();
    }
}
