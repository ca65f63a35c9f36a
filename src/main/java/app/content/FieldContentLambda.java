/*
 * Wraps a call to ColorAndSliderSheet as a two-argument Kotlin function. At construction it
 * captures the sheet's title, label, current value, suffix, optional reset value, range, step
 * count, key and change callback. On each invoke it takes the Composer from the first argument and
 * forwards every captured value unchanged, together with flags derived from the captured masks.
 */
package app.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import kotlin.ranges.ClosedFloatingPointRange;

public final class FieldContentLambda implements Function2 {
	public final /* synthetic */ String title;
	public final /* synthetic */ String label;
	public final /* synthetic */ float value;
	public final /* synthetic */ String suffix;
	/**
	 * resetValue is a boxed Float, so null can be captured and forwarded as is.
	 */
	public final /* synthetic */ Float resetValue;
	public final /* synthetic */ ClosedFloatingPointRange range;
	public final /* synthetic */ int steps;
	public final /* synthetic */ String key;
	public final /* synthetic */ Function5 onChange;
	/**
	 * Change mask captured once. It is never modified, so every invoke sends the same derived
	 * flags.
	 */
	public final /* synthetic */ int changed;
	/**
	 * Defaults mask, passed to ColorAndSliderSheet as its last argument.
	 */
	public final /* synthetic */ int defaults;

	public FieldContentLambda(String str, String str2, float f, String str3, Float f2, ClosedFloatingPointRange floatRange, int i, String str4, Function5 function5, int i2, int i3) {
		this.title = str;
		this.label = str2;
		this.value = f;
		this.suffix = str3;
		this.resetValue = f2;
		this.range = floatRange;
		this.steps = i;
		this.key = str4;
		this.onChange = function5;
		this.changed = i2;
		this.defaults = i3;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Only changed is ORed with 1 before updateChangedFlags; defaults is passed through as captured.
		int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		ColorAndSliderSheetKt.ColorAndSliderSheet(this.title, this.label, this.value, this.suffix, this.resetValue, this.range, this.steps, this.key, this.onChange, composer, flags, this.defaults);
		return Unit.INSTANCE;
	}
}
