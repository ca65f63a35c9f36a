package app.layout2;

import androidx.compose.ui.layout.A0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the child at (0, -offset). For example, an offset of 4 puts its top at y = -4.
 */
public final class NegativeYPlacement implements Function1 {
	public final /* synthetic */ A0_2 placeable;
	public final /* synthetic */ int offset;

	public NegativeYPlacement(A0_2 placeable, int i) {
		this.placeable = placeable;
		this.offset = i;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final A0_2.a_2 placementScope = (A0_2.a_2) obj;
		int i = -this.offset;
		A0_2.a_2.h(placementScope, this.placeable, 0, i);
		return Unit.a;
	}
}
