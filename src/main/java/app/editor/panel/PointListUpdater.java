/*
 * Restarts a point list from one offset: it unpacks the offset, calls onClear$, then empties
 * points and adds the single new PointF.
 */
package app.editor.panel;

import app.compose.PackedValues;
import android.graphics.PointF;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointListUpdater implements Function1 {
    public final SnapshotStateList points;
    public final Function0 onClear$;

    /**
     * The constructor takes the callback first, although points is declared first.
     */
    public PointListUpdater(Function0 function0, SnapshotStateList snapshotStateList) {
        this.onClear$ = function0;
        this.points = snapshotStateList;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = PackedValues.packedOffset(obj);
        onClear$.invoke();
        points.clear();
        // After clear and add, points holds just this one point, built from the high and low 32
        // bits read as float bits.
        points.add(new PointF(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L))));
        return Unit.INSTANCE;
    }
}
