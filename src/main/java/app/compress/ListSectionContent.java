/*
 * Recomposition callback for LabeledDropdown that replays the captured title, items, enabled flag
 * and selection callback. obj must be the Composer, and obj2 is ignored.
 */
package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionContent implements Function2 {
    /**
     * These change bits are given at construction, and invoke reuses them on every replay rather
     * than reading fresh ones from obj2.
     */
    public final int changed;
    public final ArrayList items;
    public final boolean enabled;
    public final Function1 onSelect;
    public final String title;

    /**
     * The list is stored by reference, so later changes its owner makes to it are seen by the next
     * replay.
     */
    public ListSectionContent(String str, ArrayList arrayList, boolean enabled, Function1 function1, int changed) {
        this.title = str;
        this.items = arrayList;
        this.enabled = enabled;
        this.onSelect = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Passes the captured changed bits with bit 0 forced on, e.g. 6 becomes 7, rather than a
        // fixed RecomposeScopeImplKt.updateChangedFlags(1).
        CompressVideoScreenKt.LabeledDropdown(this.title, this.items, this.enabled, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
