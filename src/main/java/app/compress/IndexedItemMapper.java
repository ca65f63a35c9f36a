/*
 * Turns an Integer index into an IndexedItemUpdater over the captured list and passes it to
 * callback. The updater is given the list field held here, and obj must be a non-null Integer.
 */
package app.compress;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final Function1 callback;
    public final ArrayList items;

    public IndexedItemMapper(ArrayList list, Function1 function1) {
        this.callback = function1;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Integer) obj).intValue();
        IndexedItemUpdater indexedItemUpdater = new IndexedItemUpdater(this.items, index);
        Function1 function1 = this.callback;
        function1.invoke(indexedItemUpdater);
        return Unit.INSTANCE;
    }
}
