package app.editor.panel;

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
    public final P0.E_2 bounds;

    public PathPointLambda(Function0 function0, Function1 function1, float f, DrawTool drawTool, P0.E_2 pointerInputScope) {
        this.onStart = function0;
        this.onPoints = function1;
        this.width = f;
        this.style = drawTool;
        this.bounds = pointerInputScope;
    }

    @Override
    public final Object invoke(Object obj) {
        C0.d_2 offset = (C0.d_2) obj;
        // onStart runs before the offset is unpacked or the stroke built, so a throw there stops
        // onPoints.
        onStart.invoke();
        // Both coordinates are float bit patterns packed in one long, e.g. 0x3F80000040000000
        // gives x 1.0 and y 2.0.
        float x = Float.intBitsToFloat((int) (offset.a >> 32));
        float y = Float.intBitsToFloat((int) (offset.a & 4294967295L));
        List points = CollectionsKt.listOf(new PointF(x, y));
        // Width is the high int of bounds.a() and height is the low int; bounds.a() is read twice.
        int width = (int) (bounds.a() >> 32);
        int height = (int) (bounds.a() & 4294967295L);
        // The stroke always starts with exactly this one point.
        Stroke stroke = new Stroke(points, this.width, style, width, height);
        onPoints.invoke(stroke);
        return Unit.INSTANCE;
    }
}
