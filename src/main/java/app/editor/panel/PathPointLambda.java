/*
 * Turns a pointer Offset into a one-point Stroke. It calls onStart, unpacks the offset into a
 * PointF, reads the pointer scope's size and hands the new Stroke to onPoints.
 */
package app.editor.panel;

import app.compose.PackedValues;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.geometry.Offset;
import android.graphics.PointF;

import app.talnedor.ui2.DrawTool;
import app.talnedor.ui2.Stroke;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PathPointLambda implements Function1 {
    public final Function0 onStart;
    public final Function1 onPoints;
    public final float width;
    public final DrawTool style;
    public final PointerInputScope bounds;

    public PathPointLambda(Function0 function0, Function1 function1, float f, DrawTool drawTool, PointerInputScope pointerInputScope) {
        this.onStart = function0;
        this.onPoints = function1;
        this.width = f;
        this.style = drawTool;
        this.bounds = pointerInputScope;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        // onStart runs before the point is unpacked and the Stroke built, and onPoints runs last.
        onStart.invoke();
        // x is the high 32 bits of the packed offset and y the low 32 bits, each reinterpreted as
        // float bits rather than converted numerically.
        float x = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32));
        float y = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) & 4294967295L));
        List points = CollectionsKt.listOf(new PointF(x, y));
        // Width is the high int of PackedValues.packedScopeSize(bounds) and height is the low int; PackedValues.packedScopeSize(bounds) is read twice.
        int width = (int) (PackedValues.packedScopeSize(bounds) >> 32);
        int height = (int) (PackedValues.packedScopeSize(bounds) & 4294967295L);
        // Two different widths meet here: this.width is the float stroke width captured at
        // construction, while the local width is the scope's integer width read just above.
        Stroke stroke = new Stroke(points, this.width, style, width, height);
        onPoints.invoke(stroke);
        return Unit.INSTANCE;
    }
}
