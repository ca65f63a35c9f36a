package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModalSheetAnchors implements Function2 {
    // Selects which of the bundled bodies this instance runs. (Kind 1 was material3's own
    // modal-sheet anchor calculation that the shrinker had merged here; it is not kept.)
    public final int kind;
    public final Object target;

    /**
     * The int parameter is ignored; kind 0 composes StarterComposable again with
     * updateChangedFlags(1).
     */
    public ModalSheetAnchors(StarterActivity activity, int i) {
        this.kind = 0;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StarterActivity starterActivity = (StarterActivity) this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        starterActivity.StarterComposable(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
