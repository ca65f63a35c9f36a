/*
 * A placement block that places a placeable along the owner's orientation, at a distance read from
 * the owner's state. When measureScope.M0() is true, the distance is the anchor position of the
 * state's target value. Otherwise it is the state's current offset. The distance becomes x for
 * Horizontal and y for Vertical, and the other axis gets zero.
 */
package app.layout2;

import androidx.compose.ui.layout.b0_2;
import androidx.compose.ui.layout.A0_2;

import app.compose.Orientation;
import app.ui.base.BaseConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetLayoutAction implements Function1 {
	public final /* synthetic */ b0_2 measureScope;
	public final /* synthetic */ BlurIcons owner;
	public final /* synthetic */ A0_2 placeable;

	public OffsetLayoutAction(b0_2 measureScope, BlurIcons blurIcons, A0_2 placeable) {
		this.measureScope = measureScope;
		this.owner = blurIcons;
		this.placeable = placeable;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final A0_2.a_2 placementScope = (A0_2.a_2) obj;
		boolean lookingAhead = this.measureScope.M0();
		BlurIcons blurIcons = this.owner;
		float distance = lookingAhead ? blurIcons.state.anchors().positionOf(blurIcons.state.targetValue.getValue()) : blurIcons.state.currentOffset();
		Orientation orientation = blurIcons.orientation;
		// An orientation that is neither Horizontal nor Vertical leaves both coordinates at zero.
		float f = Orientation.Horizontal == orientation ? distance : 0.0f;
		float f2 = Orientation.Vertical == orientation ? distance : 0.0f;
		// placementScope.b is set to true just before the A0_2.a_2.h call and set back to false
		// right after it.
		placementScope.b = true;
		// Both float coordinates are converted to whole pixels by BaseConfig.round before
		// placement.
		int x = BaseConfig.round(f);
		int y = BaseConfig.round(f2);
		A0_2.a_2.h(placementScope, this.placeable, x, y);
		Unit unit = Unit.INSTANCE;
		placementScope.b = false;
		return Unit.INSTANCE;
	}
}
