package app.layout2;

import properties.PropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes nothing to the receiver. Only the cast can fail, with ClassCastException.
 */
public final class NoOpScopeAction implements Function1 {
	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		PropertyReceiver receiver = (PropertyReceiver) obj;
		return Unit.a;
	}
}
