/*
 * Each composition call redraws the row with the arguments captured at construction; the incoming
 * flags are unboxed but do not change what is passed.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.AnimationCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that forwards the category, selection flag and selection callback to
 * MotionSheetKt.AnimationCategoryRow.
 */
public final class ShapeOptionLambda implements Function2 {
    public final AnimationCategory $category;
    public final Function1 $onSelect;
    public final boolean $selected;

    /**
     * The changed argument is not kept, so the row always gets the category, flag and callback
     * given here.
     */
    public ShapeOptionLambda(AnimationCategory category, boolean selected, Function1 onSelect, int changed) {
        this.$category = category;
        this.$selected = selected;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // The flags passed to AnimationCategoryRow always come from updateChangedFlags(1).
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MotionSheetKt.AnimationCategoryRow(this.$category, this.$selected, this.$onSelect, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
