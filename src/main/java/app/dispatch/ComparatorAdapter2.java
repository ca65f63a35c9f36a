/*
 * A Comparator that picks between two helpers by kind: kind 0 compares er1 values through hr1.a,
 * and any other kind compares Integer values through DefaultTrackSelector.c.
 */
package app.dispatch;

import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.Comparator;

import yads.er1;
import yads.hr1;

public final class ComparatorAdapter2 implements Comparator {
    public final int kind;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return hr1.a((er1) obj, (er1) obj2);
            default:
                return DefaultTrackSelector.c((Integer) obj, (Integer) obj2);
        }
    }

    public ComparatorAdapter2(int i) {
        this.kind = i;
    }
}
