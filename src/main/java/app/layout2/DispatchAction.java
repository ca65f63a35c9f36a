/*
 * One zero-argument action class serves two behaviours, chosen by the kind passed at construction,
 * and first and second hold different types for each kind. Kind 0 treats them as a
 * DismissibleState and an I_2. Any other kind treats them as a three-argument callback and a q0_2:
 * it calls the callback with false, the int read from second, and flagState's value.
 */
package app.layout2;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import app.material.DismissibleState;

import Re.I_2;
import Re.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DispatchAction implements Function0 {
	public final /* synthetic */ int kind;
	public final Object first;
	public final Object second;
	public final /* synthetic */ s0_2 flagState;

	public /* synthetic */ DispatchAction(int i, s0_2 mutableState, Object obj, Object obj2) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
		this.flagState = mutableState;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		int i = this.kind;
		s0_2 mutableState = this.flagState;
		Object obj = this.first;
		switch (i) {
			case 0:
				DismissibleState state = (DismissibleState) obj;
				I_2 coroutineScope = (I_2) this.second;
				// When the state is not visible, nothing happens. Otherwise a new LoopEntry for
				// the state is passed to h_2.c with second, and flagState is then set to false.
				if (state.isVisible()) {
					LoopEntry loopEntry = new LoopEntry(state, null);
					h_2.c(coroutineScope, null, null, loopEntry, 3);
					Boolean bool = Boolean.FALSE;
					mutableState.setValue(bool);
				}
				return Unit.INSTANCE;
			// Any kind other than 0 lands here. first must then be a Function3 and second a q0_2,
			// or the casts throw.
			default:
				Function3 function3 = (Function3) obj;
				q0_2 intState = (q0_2) this.second;
				Boolean bool2 = Boolean.FALSE;
				int intValue = intState.getIntValue();
				Object value = mutableState.getValue();
				function3.invoke(bool2, Integer.valueOf(intValue), value);
				return Unit.INSTANCE;
		}
	}
}
