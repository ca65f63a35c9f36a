package app.layout2;

import androidx.compose.ui.layout.A0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the child at (0, 0) with no offset.
 */
public final class PlacementAction implements Function1 {
	public final /* synthetic */ A0_2 placeable;

	public PlacementAction(A0_2 placeable) {
		this.placeable = placeable;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final A0_2.a_2 layout = (A0_2.a_2) obj;
		A0_2.a_2.h(layout, this.placeable, 0, 0);
		return Unit.a;
	}
}
