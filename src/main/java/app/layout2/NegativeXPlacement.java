/*
 * Places the captured placeable at x equal to minus the captured offset, with y 0 and zero
 * z-index. An offset of 8 puts it at (-8, 0).
 */
package app.layout2;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegativeXPlacement implements Function1 {
	public final /* synthetic */ Placeable placeable;
	public final /* synthetic */ int offset;

	public NegativeXPlacement(Placeable placeable, int i) {
		this.placeable = placeable;
		this.offset = i;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
		int i = -this.offset;
		placementScope.place(this.placeable, i, 0, 0f);
		return Unit.INSTANCE;
	}
}
