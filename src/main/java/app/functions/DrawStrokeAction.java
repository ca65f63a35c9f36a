/*
 * Draws a layout's content and then a rounded-rectangle border over it. The border is a full fill,
 * a stroked outline with a reduced radius, or a clipped fill when the corner radius is smaller
 * than half the stroke.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.drawing.CanvasScope;
import app.drawing.ContentDrawScope;
import app.drawing.DrawScope;
import app.drawing.DrawStyle;
import app.drawing.Stroke;
import app.measurement.BrushPainter;

public final class DrawStrokeAction implements Function1 {
    public final boolean fillArea;
    public final BrushPainter brush;
    /**
     * Packed corner radius whose high 32 bits hold the x radius as float bits; only that x radius
     * decides the branch below.
     */
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long borderSize;
    public final Stroke stroke;

    public DrawStrokeAction(boolean fillArea, BrushPainter brush, long cornerRadius, float halfStroke, float strokeWidth, long topLeft, long borderSize, Stroke stroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.stroke = stroke;
    }

    public final Object invoke(Object argument) {
        ContentDrawScope scope = (ContentDrawScope)argument;
        scope.drawContent();
        if (fillArea) {
            DrawScope.drawRoundRect(scope, brush, 0L, 0L, cornerRadius, (DrawStyle)null, 246);
        } else if (!(Float.intBitsToFloat((int)(cornerRadius >> 32)) < halfStroke)) {
            long shrunkRadius = BlinkModifiers.shrinkRadius(halfStroke, cornerRadius);
            DrawScope.drawRoundRect(scope, brush, topLeft, borderSize, shrunkRadius, stroke, 208);
        } else {
            // Radius below half the stroke: fill the rounded rect inside a clip inset by the stroke width
            float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
            float inset = strokeWidth;
            // With a width of 100 and a strokeWidth of 4, the clip spans 4 to 96 horizontally.
            float right = width - inset;
            float bottom = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)) - inset;
            CanvasScope.DrawContext context = scope.getDrawContext();
            long previousSize = context.getSize();
            // Saves the canvas before clipping. The finally block hands the saved size to
            // PlaybackSeeker.stopAndSeek even if drawing throws.
            context.getCanvas().save();

            try {
                context.transform.clipRect(inset, inset, right, bottom, 0);
                DrawScope.drawRoundRect(scope, brush, 0L, 0L, cornerRadius, (DrawStyle)null, 246);
            } finally {
                PlaybackSeeker.stopAndSeek(context, previousSize);
            }
        }

        return Unit.INSTANCE;
    }
}
