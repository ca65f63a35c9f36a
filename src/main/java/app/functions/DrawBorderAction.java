/*
 * Draws the layout's own content and then fills the captured path with the captured brush on top
 * of it.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.drawing.ContentDrawScope;
import app.drawing.DrawScope;
import app.drawing.DrawStyle;
import app.measurement.BrushPainter;
import app.measurement.ShapePath;

public final class DrawBorderAction implements Function1 {
    public final ShapePath path;
    public final BrushPainter brush;

    public DrawBorderAction(ShapePath path, BrushPainter brush) {
        this.path = path;
        this.brush = brush;
    }

    public final Object invoke(Object argument) {
        ContentDrawScope scope = (ContentDrawScope)argument;
        // Content is drawn first so the path paints over it rather than under it.
        scope.drawContent();
        DrawScope.drawPath(scope, this.path, this.brush, 0.0F, (DrawStyle)null, 60);
        return Unit.INSTANCE;
    }
}
