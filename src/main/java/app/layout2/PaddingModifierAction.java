/*
 * A draw-cache function that builds an outline of the captured shape for the target's current size
 * and layout direction. It returns the scope's draw result for a DrawHandler that wraps a T_2
 * built from that outline and the captured stroke.
 */
package app.layout2;

import app.material.FieldBorder;
import app.measurement.ShapeOutline;
import app.measurement.ShapeSource;

import draw.DrawCacheScope;
import draw.DrawHandler;

import units.LayoutDirection;

import kotlin.jvm.functions.Function1;

public final class PaddingModifierAction implements Function1 {
	public final /* synthetic */ ShapeSource shape;
	public final /* synthetic */ FieldBorder.Stroke stroke;

	public PaddingModifierAction(ShapeSource shapeSource, FieldBorder.Stroke stroke) {
		this.shape = shapeSource;
		this.stroke = stroke;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final DrawCacheScope scope = (DrawCacheScope) obj;
		long size = scope.target.size();
		LayoutDirection layoutDirection = scope.target.getLayoutDirection();
		// The outline is created again on each invoke, so it follows changes in the target's size
		// or layout direction.
		ShapeOutline paddings = this.shape.createOutline(size, layoutDirection, scope);
		androidx.compose.foundation.layout.T_2 drawBlock = new androidx.compose.foundation.layout.T_2(2, paddings, this.stroke);
		return scope.draw(new DrawHandler(drawBlock));
	}
}
