/*
 * Invokes InAppOptionItemKt.OptionRow for one in-app option. It uses the title, index, option,
 * selection flag and click callback captured at construction, with the composer supplied to
 * invoke. The changed value passed to invoke is ignored, and the stored one is used instead.
 */
package app.norrilin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OfferContent implements Function2 {
    public final String title;
    public final int index;
    public final InAppOptionModel option;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public OfferContent(String title, int index, InAppOptionModel option, boolean selected, Function0 onClick, int changed) {
        this.title = title;
        this.index = index;
        this.option = option;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed even though it is unused, so a null or non-Integer value
        // throws here before OptionRow runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value gets its lowest bit set before updateChangedFlags. For example, 4 becomes
        // 5, and 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InAppOptionItemKt.OptionRow(this.title, this.index, this.option, this.selected, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
