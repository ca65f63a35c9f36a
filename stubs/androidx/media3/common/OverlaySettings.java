// Stand-in for media3's OverlaySettings (common; the served media3-common 1.4.1 lacks it): an
// overlay's opacity, its scale (1 draws it at its own pixel size over the frame), which point of it
// (x and y from -1 to 1, its left and bottom to its right and top) stands where on the frame (the
// same range over the frame), and its rotation in degrees, counter-clockwise about that point.
package androidx.media3.common;

import android.util.Pair;

public interface OverlaySettings {
    float getAlphaScale();

    Pair<Float, Float> getScale();

    Pair<Float, Float> getBackgroundFrameAnchor();

    Pair<Float, Float> getOverlayFrameAnchor();

    float getRotationDegrees();
}
