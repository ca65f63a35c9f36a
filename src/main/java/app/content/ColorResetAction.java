package app.content;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

/**
 * Sets the index and key states, then reports the key, amount, value, "color" and false to
 * onChange.
 */
public final class ColorResetAction implements Function0 {
	public final /* synthetic */ q0_2 indexState;
	public final /* synthetic */ s0_2 keyState;
	public final /* synthetic */ Function5 onChange;
	public final /* synthetic */ p0_2 amountState;
	public final /* synthetic */ s0_2 valueState;

	public ColorResetAction(p0_2 floatState, q0_2 intState, s0_2 mutableState, s0_2 mutableState2, Function5 function5) {
		this.indexState = intState;
		this.keyState = mutableState;
		this.onChange = function5;
		this.amountState = floatState;
		this.valueState = mutableState2;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		this.indexState.a(-1);
		// The key is written first and then read back, so onChange always receives "remove@2"
		// rather than the older key.
		this.keyState.setValue("remove@2");
		Object value = this.keyState.getValue();
		Float amount = this.amountState.e();
		Float f = (Float) this.valueState.getValue();
		Boolean bool = Boolean.FALSE;
		this.onChange.invoke(value, amount, f, "color", bool);
		return Unit.INSTANCE;
	}
}
