/*
 * An entry set that answers size and membership from a map, while iteration and array filling go
 * through a separate entries list.
 */
package app.mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzaj;
import java.util.Iterator;

public final class MapEntrySet extends zzaj {
    public final transient AnimationType map;
    public final transient ViewState entries;

    public MapEntrySet(AnimationType map, ViewState entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public final int a(Object[] array) {
        return this.entries.a(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // The argument itself is used as the lookup key, so the result is true only when
        // map.get(obj) returns a non-null value.
        if (this.map.get(obj) != null) {
            return true;
        }

        return false;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.listIterator(0);
    }

    @Override
    public final ReadOnlyIterator n_4() {
        return this.entries.listIterator(0);
    }

    @Override
    public final int size() {
        // The count is read from the map's size field, not from entries.
        return this.map.size;
    }
}
