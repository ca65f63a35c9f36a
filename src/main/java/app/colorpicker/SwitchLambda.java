/*
 * Composable body for one font category entry: each call passes the captured category, selection
 * flag and selection callback to FontsSheetKt.FontCategoryItem.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.models.FontCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final FontCategory $category;
    public final Function1 $onCategorySelected;
    public final boolean $selected$inlined;

    /**
     * The changed argument is dropped, so only the category, the flag and the callback determine
     * what is drawn.
     */
    public SwitchLambda(FontCategory category, boolean selected, Function1 onCategorySelected, int changed) {
        this.$category = category;
        this.$selected$inlined = selected;
        this.$onCategorySelected = onCategorySelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Flags always come from updateChangedFlags(1); the incoming flags are unboxed only, so a
        // null or non-Number value throws.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FontsSheetKt.FontCategoryItem(this.$category, this.$selected$inlined, this.$onCategorySelected, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
