/*
 * Turns the items collected in a snapshot list into one Stroke, reports it through a callback, and
 * then empties the list. Along with the items, the Stroke gets a maximum width, a DrawTool, and
 * the width and height taken from a pointer scope's packed size.
 */
package app.editor.panel;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.compose.PackedValues;

import app.talnedor.ui2.DrawTool;
import app.talnedor.ui2.Stroke;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExportComposable implements Function0 {
    public final SnapshotStateList items;
    public final Function1 onMeasured;
    public final float maxWidth;
    public final DrawTool sizeParams;
    public final PointerInputScope containerSize;

    public ExportComposable(SnapshotStateList items, Function1 onMeasured1, float maxWidth, DrawTool sizeParams, PointerInputScope containerSize) {
        this.items = items;
        this.onMeasured = onMeasured1;
        this.maxWidth = maxWidth;
        this.sizeParams = sizeParams;
        this.containerSize = containerSize;
    }

    @Override
    public final Object invoke() {
        // With an empty list no Stroke is built and the callback is not called, but the clear()
        // below still runs.
        if (!this.items.isEmpty()) {
            List segmentList = this.items.toList();
            // the packed size holds the width in the high 32 bits and the height in the low 32 bits
            int width = (int)(PackedValues.packedScopeSize(this.containerSize) >> 32);
            // Example: a packed value of 0x0000043800000780 shifts to width 1080, and the mask
            // gives height 1920.
            int height = (int)(PackedValues.packedScopeSize(this.containerSize) & 0xFFFFFFFFL);
            Stroke stroke =
                    new Stroke(segmentList, this.maxWidth, this.sizeParams, width, height);
            // The callback runs before clear(), so it sees the Stroke while the list still holds
            // the same items.
            this.onMeasured.invoke(stroke);
        }
        this.items.clear();
        return Unit.INSTANCE;
    }
}
