package app.layout2;

import androidx.compose.ui.layout.A0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the child at (-offset, 0). For example, an offset of 4 puts its left edge at x = -4.
 */
public final class NegativeXPlacement implements Function1 {
	public final /* synthetic */ A0_2 placeable;
	public final /* synthetic */ int offset;

	public NegativeXPlacement(A0_2 placeable, int i) {
		this.placeable = placeable;
		this.offset = i;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final A0_2.a_2 placementScope = (A0_2.a_2) obj;
		int i = -this.offset;
		A0_2.a_2.h(placementScope, this.placeable, i, 0);
		return Unit.a;
	}
}
