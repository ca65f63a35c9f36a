// Stand-in for media3-effect's StaticOverlaySettings (not served here): fixed overlay settings
// made by its builder (opaque, at its own size, in the middle of the frame unless set).
package androidx.media3.effect;

import android.util.Pair;

public final class StaticOverlaySettings implements OverlaySettings {
    private final float alphaScale;
    private final Pair<Float, Float> scale;
    private final Pair<Float, Float> backgroundFrameAnchor;

    private StaticOverlaySettings(float alphaScale, Pair<Float, Float> scale, Pair<Float, Float> backgroundFrameAnchor) {
        this.alphaScale = alphaScale;
        this.scale = scale;
        this.backgroundFrameAnchor = backgroundFrameAnchor;
    }

    @Override public float getAlphaScale() { return alphaScale; }

    @Override public Pair<Float, Float> getScale() { return scale; }

    @Override public Pair<Float, Float> getBackgroundFrameAnchor() { return backgroundFrameAnchor; }

    public static final class Builder {
        private float alphaScale = 1f;
        private Pair<Float, Float> scale = Pair.create(1f, 1f);
        private Pair<Float, Float> backgroundFrameAnchor = Pair.create(0f, 0f);

        public Builder setAlphaScale(float alphaScale) {
            this.alphaScale = alphaScale;
            return this;
        }

        public Builder setScale(float x, float y) {
            this.scale = Pair.create(x, y);
            return this;
        }

        public Builder setBackgroundFrameAnchor(float x, float y) {
            this.backgroundFrameAnchor = Pair.create(x, y);
            return this;
        }

        public StaticOverlaySettings build() {
            return new StaticOverlaySettings(alphaScale, scale, backgroundFrameAnchor);
        }
    }
}
