/*
 * A window of length elements of a parent list, starting at offset; reads map indices back into
 * the parent, and p() returns the parent's own p() result.
 */
package app.mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzt;

public final class SubListView extends zzaf {
    public final zzaf list;
    public final transient int offset;
    public final transient int length;

    public SubListView(zzaf list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }
    @Override
    public final int d() {
        // Adds offset and then length to the parent's m(); e.g. a parent m() of 0 with offset 3
        // and length 2 gives 5, while m() below gives 3.
        return list.m() + offset + length;
    }

    @Override
    public final Object get(int index) {
        zzt.a(index, length);
        // With offset 3, index 0 reads parent element 3 and index 1 reads element 4.
        return list.get(index + offset);
    }

    @Override
    public final int m() {
        return list.m() + offset;
    }

    @Override
    public final Object[] p() {
        return list.p();
    }

    @Override
    public final zzaf subList(int fromIndex, int toIndex) {
        zzt.c(fromIndex, toIndex, length);
        int offset = this.offset;

        // Both bounds shift by offset and go straight to the parent, so nested views never stack;
        // offset 3 with range 1 to 2 becomes parent.subList(4, 5).
        return list.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
