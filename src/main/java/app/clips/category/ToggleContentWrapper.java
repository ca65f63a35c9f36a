package app.clips.category;

import app.inapp.models.ClipsCount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes ClipCategoryChip with the captured item, enabled flag and onClick. The constructor
 * int and the caller's int never reach the chip, because RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
 */
public final class ToggleContentWrapper implements Function2 {

    public final /* synthetic */ ClipsCount item;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 onClick;

    public ToggleContentWrapper(ClipsCount clipsCount, boolean z, Function0 function0, int i) {
        this.item = clipsCount;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ClipCategoryChipKt.ClipCategoryChip(this.item, this.enabled, this.onClick, composable, changed);
        return Unit.INSTANCE;
    }
}
