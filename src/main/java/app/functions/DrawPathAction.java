/*
 * Draws the layout's content, then paints one rectangle over it using the captured brush, top-left
 * offset, size and style.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.drawing.ContentDrawScope;
import app.drawing.DrawScope;
import app.drawing.DrawStyle;
import app.measurement.BrushPainter;

public final class DrawPathAction implements Function1 {
    public final BrushPainter brush;
    /**
     * topLeft and size are packed longs passed straight to drawRect, and they are final, so every
     * draw uses the values captured at construction.
     */
    public final long topLeft;
    public final long size;
    public final DrawStyle style;

    public DrawPathAction(BrushPainter brush, long topLeft, long size, DrawStyle style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    public final Object invoke(Object argument) {
        ContentDrawScope scope = (ContentDrawScope)argument;
        scope.drawContent();
        DrawScope.drawRect(scope, this.brush, this.topLeft, this.size, 0.0F, this.style, 104);
        return Unit.INSTANCE;
    }
}
