/*
 * A read-only list view that turns each key-value slot pair of an ArrayEntrySet's table into an
 * immutable entry and reports the set's stored size.
 */
package app.mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzt;
import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends zzaf {
    public final ArrayEntrySet map;

    public EntryListView(ArrayEntrySet arrayEntrySet) {
        this.map = arrayEntrySet;
    }

    @Override
    public final Object get(int i) {
        ArrayEntrySet entrySet = this.map;

        zzt.a(i, entrySet.size);
        Object[] table = entrySet.table;
        // Keys and values alternate in the table.
        int keyIndex = i + i;
        // For i = 2 this reads table[4] as the key and table[5] as the value; a null in either
        // slot throws NullPointerException instead of yielding an entry.
        Object key = Objects.requireNonNull(table[keyIndex]);
        Object value = Objects.requireNonNull(table[keyIndex + 1]);

        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
