// Stand-in for media3-effect's StaticOverlaySettings (not served here): fixed overlay settings
// made by its builder (opaque, at its own size, unturned, its centre in the middle of the frame
// unless set).
package androidx.media3.effect;

import android.util.Pair;

import androidx.media3.common.OverlaySettings;

public final class StaticOverlaySettings implements OverlaySettings {
    private final float alphaScale;
    private final Pair<Float, Float> scale;
    private final Pair<Float, Float> backgroundFrameAnchor;
    private final Pair<Float, Float> overlayFrameAnchor;
    private final float rotationDegrees;

    private StaticOverlaySettings(float alphaScale, Pair<Float, Float> scale, Pair<Float, Float> backgroundFrameAnchor,
            Pair<Float, Float> overlayFrameAnchor, float rotationDegrees) {
        this.alphaScale = alphaScale;
        this.scale = scale;
        this.backgroundFrameAnchor = backgroundFrameAnchor;
        this.overlayFrameAnchor = overlayFrameAnchor;
        this.rotationDegrees = rotationDegrees;
    }

    @Override public float getAlphaScale() { return alphaScale; }

    @Override public Pair<Float, Float> getScale() { return scale; }

    @Override public Pair<Float, Float> getBackgroundFrameAnchor() { return backgroundFrameAnchor; }

    @Override public Pair<Float, Float> getOverlayFrameAnchor() { return overlayFrameAnchor; }

    @Override public float getRotationDegrees() { return rotationDegrees; }

    public static final class Builder {
        private float alphaScale = 1f;
        private Pair<Float, Float> scale = Pair.create(1f, 1f);
        private Pair<Float, Float> backgroundFrameAnchor = Pair.create(0f, 0f);
        private Pair<Float, Float> overlayFrameAnchor = Pair.create(0f, 0f);
        private float rotationDegrees;

        /**
         * The value is stored as given, with no range check, unlike media3, whose builder rejects
         * an alpha scale outside 0 to 1.
         */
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

        public Builder setOverlayFrameAnchor(float x, float y) {
            this.overlayFrameAnchor = Pair.create(x, y);
            return this;
        }

        public Builder setRotationDegrees(float rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
            return this;
        }

        public StaticOverlaySettings build() {
            return new StaticOverlaySettings(alphaScale, scale, backgroundFrameAnchor, overlayFrameAnchor, rotationDegrees);
        }
    }
}
