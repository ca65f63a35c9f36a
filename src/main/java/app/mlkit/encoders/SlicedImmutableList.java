/*
 * List view over the given array, not a copy, that reads every second slot starting at offset.
 */
package app.mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzt;

import java.util.Objects;

public final class SlicedImmutableList extends zzaf {
    /**
     * Transient fields are skipped by standard Java serialization.
     */
    public final transient Object[] array;

    public final transient int offset;

    public final transient int length;

    public SlicedImmutableList(Object[] array, int i, int length) {
        this.array = array;
        this.offset = i;
        this.length = length;
    }

    public final Object get(int index) {
        zzt.a(index, this.length);
        // Stride two: with offset 1, index 2 reads array[5].
        Object element = this.array[index + index + this.offset];
        // Null slots throw NullPointerException, so get never returns null.
        Objects.requireNonNull(element);
        return element;
    }

    public final int size() {
        return this.length;
    }
}
