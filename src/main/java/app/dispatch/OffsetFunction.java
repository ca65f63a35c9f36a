package app.dispatch;

// import com.unity3d.ads.adplayer.WebViewAdPlayer; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.im2; (SDK internal, not in the build)

/** Zero-argument function; {@code kind} selects what it computes from {@code target}. */
public final class OffsetFunction implements Function0 {
    public final int kind;
    public final Object target;

    public OffsetFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        // return im2.a((im2) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // Kind 1 expects a byte array target.
        // return WebViewAdPlayer.c((byte[]) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        // Progress of the offset between the current and target anchors, clamped to [0, 1].
        androidx.compose.foundation.gestures.AnchoredDraggableState dragState = (androidx.compose.foundation.gestures.AnchoredDraggableState) obj;
        float start = dragState.getAnchors().positionOf(dragState.getSettledValue());
        float distance = dragState.getAnchors().positionOf(dragState.getTargetValue()) - start;
        float abs = Math.abs(distance);
        // Coinciding or unset anchors report full progress instead of dividing by about zero.
        if (Float.isNaN(abs) || abs <= 1.0E-6f) {
            return Float.valueOf(1.0f);
        }
        float offset = dragState.getOffset();
        // Unlike an unset anchor, a NaN offset is an error here and throws rather than returning a
        // default.
        if (Float.isNaN(offset)) {
            throw new IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?");
        }
        float progress = (dragState.getOffset() - start) / distance;
        // With start 100, target 300 and offset 250, the result is (250 - 100) / 200 = 0.75.
        // Offsets past either end clamp to 0 or 1.
        if (progress < 1.0E-6f) {
            progress = 0.0f;
        } else if (progress > 0.999999f) {
            progress = 1.0f;
        }
        return Float.valueOf(progress);
}
    }
}
