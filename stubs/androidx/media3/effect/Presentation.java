// Stand-in for media3-effect's Presentation (media3-effect is served by no registry here): the
// output size of a video; the transformer stand-in scales frames to fit inside it. A size given as
// C.LENGTH_UNSET (-1) follows the other one and the picture's aspect ratio.
package androidx.media3.effect;

import androidx.media3.common.C;
import androidx.media3.common.Effect;

public final class Presentation implements Effect {
    public static final int LAYOUT_SCALE_TO_FIT = 0;

    public final int width;
    public final int height;
    public final int layout;

    private Presentation(int width, int height, int layout) {
        this.width = width;
        this.height = height;
        this.layout = layout;
    }

    public static Presentation createForHeight(int height) {
        return new Presentation(C.LENGTH_UNSET, height, LAYOUT_SCALE_TO_FIT);
    }

    public static Presentation createForWidthAndHeight(int width, int height, int layout) {
        return new Presentation(width, height, layout);
    }
}
