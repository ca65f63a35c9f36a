/*
 * A zero-argument action that sets the index state to -1 and writes a fixed string into the key
 * state. It then reports through the five-argument onChange callback, passing the current amount
 * and value states, the tag "color" and false.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ColorResetAction implements Function0 {
	public final /* synthetic */ MutableIntState indexState;
	public final /* synthetic */ MutableState keyState;
	public final /* synthetic */ Function5 onChange;
	public final /* synthetic */ MutableFloatState amountState;
	public final /* synthetic */ MutableState valueState;

	public ColorResetAction(MutableFloatState floatState, MutableIntState intState, MutableState mutableState, MutableState mutableState2, Function5 function5) {
		this.indexState = intState;
		this.keyState = mutableState;
		this.onChange = function5;
		this.amountState = floatState;
		this.valueState = mutableState2;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		this.indexState.setIntValue(-1);
		this.keyState.setValue("remove@2");
		// The key is written before it is read back, so onChange always receives "remove@2" as its
		// first argument, never the earlier key.
		Object value = this.keyState.getValue();
		Float amount = this.amountState.getFloatValue();
		// valueState must hold a Float or null, otherwise this cast throws ClassCastException
		// before onChange runs.
		Float f = (Float) this.valueState.getValue();
		Boolean bool = Boolean.FALSE;
		this.onChange.invoke(value, amount, f, "color", bool);
		return Unit.INSTANCE;
	}
}
