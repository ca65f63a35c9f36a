/*
 * Restart lambda that calls ComposingToolbarKtKt.ComposeToolbar again with the captured enabled
 * flag, label, both selected values and click callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetContentLambda implements Function2 {
    public final boolean $enabled;
    public final int $$changed;
    public final String $label;
    public final Function0 $onClick;
    public final androidx.compose.runtime.MutableState $selected;
    public final boolean $selected$inlined;

    /**
     * Unlike the sibling restart lambdas, this one keeps changed in $$changed, and those stored
     * flags, not the ones passed to invoke, feed the call.
     */
    public WidgetContentLambda(boolean enabled, String label, boolean selectedInlined, androidx.compose.runtime.MutableState selected, Function0 onClick, int changed) {
        $enabled = enabled;
        $label = label;
        $selected$inlined = selectedInlined;
        $selected = selected;
        $onClick = onClick;
        $$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) flagsObject).intValue();
        // Bit 1 is forced on before updateChangedFlags: a stored value of 6 becomes 7, while an
        // odd value such as 5 stays 5.
        int updatedFlags = $$changed | 1;
        int passedChanges = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
        ComposingToolbarKtKt.ComposeToolbar($enabled, $label, $selected$inlined, $selected, $onClick, composer, passedChanges);
        return Unit.INSTANCE;
    }
}
