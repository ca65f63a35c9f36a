/*
 * Wraps a held value as a no-argument action chosen by kind. The default branch removes the
 * transliterated caption track from a CaptionsViewModel and returns Unit.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchCaptionsAction implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * kind is not checked, so any value other than 0 or 1, including negatives, reaches the
     * captions removal.
     */
    public SwitchCaptionsAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // case 0: return yads.bx2.z2((yads.bx2) value);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1: return yads.y81.a((yads.y81) value);
            case 1: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel) value;
                // The track type is fixed here, so every instance that reaches the default branch
                // removes the same TRANSLITERATED track.
                viewModel.removeTrack(app.captions.TrackType.TRANSLITERATED);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
