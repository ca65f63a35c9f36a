package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

// import io.bidmachine.iab.mraid.MraidActivity; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)

/**
 * Each branch casts value to its own type. A mismatch with kind shows up only when invoked, not at
 * construction.
 */
public final class KindedSupplier2 implements Function0 {
    public final int kind;
    public final Object value;

    public KindedSupplier2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.q0((bx2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return fm2.b((fm2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                ((VideoEditorViewModel) this.value).togglePlayback();
                return Unit.INSTANCE;
            // Kinds 3 and above treat value as an Exception.
            default:
                // return MraidActivity.d((Exception) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
