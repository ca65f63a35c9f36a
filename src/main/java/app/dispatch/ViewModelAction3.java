package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.bx2;
import yads.fm2;
import yads.rd0;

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
                return bx2.t0((bx2) this.target);
            case 1:
                return fm2.d((fm2) this.target);
            case 2:
                return rd0.o((rd0) this.target);
            case 3:
                ((VideoEditorViewModel) this.target).reset();
                return Unit.INSTANCE;
            case 4:
                ((EffectsViewModel) this.target).reload();
                return Unit.INSTANCE;
            // Target must be a one-argument function here, and it is always called with false.
            default:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
