/*
 * Restart block that redraws one caption item row from a captured segment, its selected flag and
 * three callbacks whenever Compose invokes it with a composer.
 */
package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CaptionItemRow with the captured arguments. The constructor's changed is not stored,
 * and updateChangedFlags always receives 1.
 */
public final class StyleWrapper implements Function2 {
    public final CaptionSegment option;
    /**
     * The selected flag is fixed at construction, so showing a different selection needs a new
     * instance.
     */
    public final boolean selected;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function1 onChange;

    public StyleWrapper(CaptionSegment option, boolean selected, Function1 onSelect, Function0 onClick, Function1 onChange, int changed) {
        this.option = option;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument is read and ignored. Because the fields never change, each call
        // passes the same arguments.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        CaptionsPanelComponentsKt.CaptionItemRow(this.option, this.selected, this.onSelect, this.onClick, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
