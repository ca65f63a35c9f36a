/*
 * A one-argument function that casts its argument to SemanticsPropertyReceiver, sets nothing on it
 * and returns Unit. Any other argument type throws ClassCastException.
 */
package app.layout2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpScopeAction implements Function1 {
	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
		return Unit.INSTANCE;
	}
}
