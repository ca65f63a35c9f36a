/*
 * A measure function whose height comes from heightProvider. Each pass converts the provided
 * DimensionValue to pixels, clamps that against the incoming constraints with
 * ConstraintsMath.clampHeight, and measures with constraints copied from the result. It then hands
 * placeable.b, placeable.c_4 and an origin PlacementAction to b0_2.w1.
 */
package app.layout2;

import androidx.compose.ui.layout.b0_2;
import androidx.compose.ui.layout.Y_2;
import androidx.compose.ui.layout.A0_2;

import units.BoxConstraintsHelper;
import units.ConstraintsMath;
import units.DimensionValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OffsetMeasureBlock implements Function3 {
	public final /* synthetic */ Function0 heightProvider;

	public OffsetMeasureBlock(Function0 function0) {
		this.heightProvider = function0;
	}

	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		b0_2 measureScope = (b0_2) obj;
		Y_2 measurable = (Y_2) obj2;
		BoxConstraintsHelper constraints = (BoxConstraintsHelper) obj3;
		// The provider is called on every invocation, so a changed height is used on the next pass
		// without rebuilding this block.
		float f = ((DimensionValue) this.heightProvider.invoke()).value;
		long j = constraints.packed;
		// An unspecified (NaN) height falls back to zero pixels
		int heightPx = !DimensionValue.equalsValue(f, Float.NaN) ? measureScope.W0(f) : 0;
		int maxHeight = ConstraintsMath.clampHeight(heightPx, j);
		// The clamped pixel height is passed to copyWith together with the original packed
		// constraints.
		A0_2 placeable = measurable.m0(BoxConstraintsHelper.copyWith(0, constraints.packed, 0, maxHeight, 0, 11));
		return b0_2.w1(measureScope, placeable.b, placeable.c_4, new PlacementAction(placeable));
	}
}
