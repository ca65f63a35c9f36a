/*
 * Proxy handler that ignores the proxy, method and arguments and answers every call with Kotlin's
 * Unit.INSTANCE.
 */
package app.providers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class UnitInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        return Unit.INSTANCE;
    }
}
