// Stand-in for media3-effect's OverlayEffect (media3-effect is served by no registry here): the
// overlays drawn over each frame of a video; the transformer stand-in draws its bitmap overlays.
package androidx.media3.effect;

import androidx.media3.common.Effect;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class OverlayEffect implements Effect {
    public final ImmutableList<TextureOverlay> overlays;

    public OverlayEffect(List<? extends TextureOverlay> textureOverlays) {
        this.overlays = ImmutableList.copyOf(textureOverlays);
    }
}
