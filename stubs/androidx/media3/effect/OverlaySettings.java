// Stand-in for media3-effect's OverlaySettings (not served here): an overlay's opacity, its scale
// (1 draws it at its own pixel size over the frame) and where its centre stands on the frame
// (x and y from -1 to 1, the frame's left and bottom to its right and top).
package androidx.media3.effect;

import android.util.Pair;

public interface OverlaySettings {
    float getAlphaScale();

    Pair<Float, Float> getScale();

    Pair<Float, Float> getBackgroundFrameAnchor();
}
