/*
 * Receives a DurationValue whose packed long holds two floats and multiplies both by the scale
 * state's current value. It writes the products into sizeState only when either component differs
 * from what sizeState already holds.
 */
package app.layout2;

import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.s0_2;

import app.editor.ui.AnimationOwner;
import app.material.FieldStyle;

import geometry.DurationValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeSyncAction implements Function1 {
	public final /* synthetic */ FieldStyle.Variant variant;
	public final /* synthetic */ L1_2 scale;
	public final /* synthetic */ s0_2 sizeState;

	public SizeSyncAction(FieldStyle.Variant variant, AnimationOwner.AnimatedState animatedState, s0_2 mutableState) {
		this.variant = variant;
		this.scale = animatedState;
		this.sizeState = mutableState;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		DurationValue packedSize = (DurationValue) obj;
		float factor = ((Number) this.scale.getValue()).floatValue();
		long j = packedSize.packedValue;
		// The high 32 bits carry the first float and the low 32 bits the second. For example, a
		// stored (10, 20) with a factor of 2 gives (20, 40).
		float scaledX = Float.intBitsToFloat((int) (j >> 32)) * factor;
		float scaledY = factor * Float.intBitsToFloat((int) (j & 4294967295L));
		s0_2 mutableState = this.sizeState;
		// Skipping the write when both floats match avoids replacing the state with an equal
		// value. A NaN component never compares equal, so it is written every time.
		if (Float.intBitsToFloat((int) (((DurationValue) mutableState.getValue()).packedValue >> 32)) != scaledX || Float.intBitsToFloat((int) (((DurationValue) mutableState.getValue()).packedValue & 4294967295L)) != scaledY) {
			// Repacks in the same layout: scaledX's raw bits go in the high word, and scaledY's
			// bits are masked into the low word.
			long packed = (Float.floatToRawIntBits(scaledY) & 4294967295L) | ((long) Float.floatToRawIntBits(scaledX) << 32);
			mutableState.setValue(new DurationValue(packed));
		}
		return Unit.INSTANCE;
	}
}
