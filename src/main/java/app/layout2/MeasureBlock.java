/*
 * Converts BorderProperties.inset through measureScope.W0 and passes ConstraintsMath.offset(0,
 * inset * 2, constraints) to measurable.m0. It then hands placeable.b, placeable.c_4 minus twice
 * the inset, and a NegativeYPlacement built with the inset to b0_2.w1.
 */
package app.layout2;

import androidx.compose.ui.layout.b0_2;
import androidx.compose.ui.layout.Y_2;
import androidx.compose.ui.layout.A0_2;

import units.BoxConstraintsHelper;
import units.ConstraintsMath;

import kotlin.jvm.functions.Function3;

public final class MeasureBlock implements Function3 {
	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		b0_2 measureScope = (b0_2) obj;
		Y_2 measurable = (Y_2) obj2;
		BoxConstraintsHelper constraints = (BoxConstraintsHelper) obj3;
		int inset = measureScope.W0(BorderProperties.inset);
		long j = constraints.packed;
		A0_2 placeable = measurable.m0(ConstraintsMath.offset(0, inset * 2, j));
		// Example: with an inset of 4 and c_4 of 50, the value passed on is 50 - 8 = 42.
		int i = placeable.c_4 - (inset * 2);
		return b0_2.w1(measureScope, placeable.b, i, new NegativeYPlacement(placeable, inset));
	}
}
