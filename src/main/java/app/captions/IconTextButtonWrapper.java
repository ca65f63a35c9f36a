/*
 * Restart block that redraws an icon-and-text action button from captured resource ids, a label
 * and a click callback whenever Compose invokes it with a composer.
 */
package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CaptionActionButton with the captured arguments. secondaryRes is a boxed Integer, so null is
 * passed through as is.
 */
public final class IconTextButtonWrapper implements Function2 {
    /**
     * iconRes is always present as a plain int, while secondaryRes may be absent.
     */
    public final int iconRes;
    public final Integer secondaryRes;
    public final String text;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public IconTextButtonWrapper(int iconRes, Integer secondaryRes, String text, Function0 onClick, int changed, int defaults) {
        this.iconRes = iconRes;
        this.secondaryRes = secondaryRes;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument is read and dropped. The stored changed with its lowest bit set
        // goes through updateChangedFlags, and defaults is forwarded unchanged, so parameters
        // defaulted in the first call stay defaulted.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        CaptionsPanelComponentsKt.CaptionActionButton(this.iconRes, this.secondaryRes, this.text, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
