package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

public final class ViewModelAction3 implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelAction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 2 return the helper's result. Kinds 3 and above perform a side effect and
        // return Unit.
        switch (this.kind) {
            case 0:
                // return bx2.t0((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return fm2.d((fm2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return rd0.o((rd0) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // ((VideoEditorViewModel) this.target).reset();
                throw new UnsupportedOperationException("waits for VideoEditorViewModel.reset: not in the build");
            case 4:
                ((EffectsViewModel) this.target).loadMoreEffects();
                return Unit.INSTANCE;
            // Target must be a one-argument function here, and it is always called with false.
            default:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
