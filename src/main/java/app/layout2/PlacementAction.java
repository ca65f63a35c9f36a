/*
 * Places the captured placeable at the origin (0, 0) with zero z-index. OffsetMeasureBlock
 * supplies it as the placement block after measuring.
 */
package app.layout2;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
	public final /* synthetic */ Placeable placeable;

	public PlacementAction(Placeable placeable) {
		this.placeable = placeable;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
		layout.place(this.placeable, 0, 0, 0f);
		return Unit.INSTANCE;
	}
}
