/*
 * A fixed-size entry set whose entries are held in a table array and counted by size, with a map
 * used to answer membership; iteration and array filling both go through the list that q()
 * returns.
 */
package app.mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzaj;
import java.util.Iterator;
import java.util.Map;

public final class ArrayEntrySet extends zzaj {
    public final transient AnimationType map;
    public final transient Object[] table;
    public final transient int size;

    public ArrayEntrySet(AnimationType map, Object[] table, int size) {
        this.map = map;
        this.table = table;
        this.size = size;
    }

    @Override
    public final int a(Object[] array) {
        return q().a(array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();

        // An entry matches only when its value is non-null and equals the map's value for its key;
        // e.g. (k, v) with k mapped to v gives true, while (k, w) or (k, null) gives false.
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }

        return true;
    }

    @Override
    public final Iterator iterator() {
        return q().listIterator(0);
    }

    @Override
    public final ReadOnlyIterator n_4() {
        return q().listIterator(0);
    }

    @Override
    public final int size() {
        // The count comes from the stored size field.
        return this.size;
    }
}
