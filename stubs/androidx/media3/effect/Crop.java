// Stand-in for media3-effect's Crop (not served here): the part of each frame that is kept, as its
// left, right, bottom and top edges from -1 to 1 (the frame's left and bottom to its right and
// top); the transformer stand-in cuts each of the item's frames to it before sizing them.
package androidx.media3.effect;

import androidx.media3.common.Effect;

public final class Crop implements Effect {
    public final float left;
    public final float right;
    public final float bottom;
    public final float top;

    public Crop(float left, float right, float bottom, float top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }
}
