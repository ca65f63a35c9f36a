/*
 * Places the captured placeable at x 0, with y equal to minus the captured offset and zero
 * z-index. MeasureBlock passes its pixel inset here, so an inset of 4 puts the placeable at (0,
 * -4).
 */
package app.layout2;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegativeYPlacement implements Function1 {
	public final /* synthetic */ Placeable placeable;
	public final /* synthetic */ int offset;

	public NegativeYPlacement(Placeable placeable, int i) {
		this.placeable = placeable;
		this.offset = i;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
		int i = -this.offset;
		placementScope.place(this.placeable, 0, i, 0f);
		return Unit.INSTANCE;
	}
}
