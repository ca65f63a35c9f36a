/*
 * Recomposition callback for SelectionList that replays the captured entries, selected index,
 * enabled flag and selection callback. The stored changed bits are passed on with bit 0 set, so a
 * captured 4 becomes 5 before updateChangedFlags is applied.
 */
package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final ArrayList entries;
    public final boolean enabled;
    public final Function1 onSelect;
    public final int selected;
    /**
     * Kept from construction so that every replay sees the same change bits; obj2 is never read
     * for them.
     */
    public final int changed;

    public ListContent(ArrayList arrayList, int selected, boolean enabled, Function1 function1, int changed) {
        this.entries = arrayList;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CompressVideoScreenKt.SelectionList(this.entries, this.selected, this.enabled, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
