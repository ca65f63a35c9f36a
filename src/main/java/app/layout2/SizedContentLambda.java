/*
 * Calls SizedContentKt.SizedContent again with the captured color, shape and content whenever it
 * is invoked with an m_2 and an Integer. The Integer is unboxed and ignored.
 */
package app.layout2;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import graphics.ShapeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
	public final /* synthetic */ long color;
	public final /* synthetic */ ShapeSpec shape;
	public final /* synthetic */ Function2 content;
	public final /* synthetic */ int changed;

	public SizedContentLambda(long j, ShapeSpec shapeSpec, Function2 function2, int i) {
		this.color = j;
		this.shape = shapeSpec;
		this.content = function2;
		this.changed = i;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		// changed | 1 goes through R0_2.a, so a captured 2 reaches the call as R0_2.a(3).
		SizedContentKt.SizedContent(this.color, this.shape, this.content, composer, R0_2.a(this.changed | 1));
		return Unit.INSTANCE;
	}
}
