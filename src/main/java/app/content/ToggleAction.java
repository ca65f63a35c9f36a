/*
 * A zero-argument action that reads the current text, index and flag from three Compose states. It
 * passes them to a four-argument callback, followed by Boolean.TRUE.
 */
package app.content;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ToggleAction implements Function0 {
	public final /* synthetic */ Function4 onToggle;
	public final /* synthetic */ MutableIntState indexState;
	public final /* synthetic */ MutableState textState;
	public final /* synthetic */ MutableState flagState;

	public ToggleAction(MutableIntState intState, MutableState mutableState, MutableState mutableState2, Function4 function4) {
		this.onToggle = function4;
		this.indexState = intState;
		this.textState = mutableState;
		this.flagState = mutableState2;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		// textState must hold a String and flagState a Boolean, or the casts throw.
		String str = (String) this.textState.getValue();
		Integer intValue = this.indexState.getIntValue();
		Boolean value = (Boolean) this.flagState.getValue();
		// Unboxing here throws NullPointerException if flagState holds null, so onToggle is never
		// reached in that case.
		value.booleanValue();
		Boolean bool = Boolean.TRUE;
		this.onToggle.invoke(str, intValue, value, bool);
		return Unit.INSTANCE;
	}
}
