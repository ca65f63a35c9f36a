/*
 * Routes its target through one of seven selector cases. Four cases pass it to static helpers, one
 * compares two state values, one copies an Offset out of a state, and the default closes a
 * DependencyResolver scope. Closing notifies the close callbacks, marks the scope closed, drops
 * its parent and parameter stack, and only then removes it from the Koin scope registry.
 */
package app.dispatch;

import com.inmobi.media.gq;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import geometry.Offset;

import state.StatePair;

import koin.KoinScope;

import params.DefinitionParams;

import scopes.DependencyResolver;
import scopes.ScopeCallback;

import yads.bx2;
import yads.mb1;

public final class ScopeCleanup implements Function0 {
    public final int selector;
    public final Object target;

    public ScopeCleanup(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object receiver = this.target;
        switch (selector) {
            case 0:
                return bx2.k1((bx2) receiver);
            case 1:
                return mb1.b((mb1) receiver);
            case 2:
                StatePair pair = (StatePair) receiver;
                // Returns true only when the first value's e() is strictly below the second's, so
                // equal values give false.
                return Boolean.valueOf(((androidx.compose.runtime.v1_2) pair.first).e() < ((androidx.compose.runtime.v1_2) pair.second).e());
            case 3:
                androidx.compose.runtime.L1_2 state = (androidx.compose.runtime.L1_2) receiver;
                // Wraps the packed long in a new Offset, so the caller gets its own instance
                // holding the same packed value.
                long packedValue = ((Offset) state.getValue()).packedValue;
                return new Offset(packedValue);
            case 4:
                return gq.a((gq) receiver);
            case 5:
                return ServiceProvider.r((ServicesRegistry) receiver);
            default: {
                // Closes the scope: notifies callbacks, clears state and unregisters it.
                DependencyResolver scope = (DependencyResolver) receiver;
                KoinScope koinScope = scope.scope;
                koinScope.logger.debug("|- (-) Scope - id:'" + scope.id + "'");
                LinkedHashSet<ScopeCallback> callbacks = scope.closeCallbacks;
                Iterator<ScopeCallback> iterator = callbacks.iterator();
                // Each callback runs in insertion order before any field is reset, so onClose
                // still sees the scope's parent and parameter stack.
                while (iterator.hasNext()) {
                    iterator.next().onClose(scope);
                }
                // Emptying the set means a repeated close finds no callbacks to notify a second
                // time.
                callbacks.clear();
                scope.isClosed = true;
                scope.parent = null;
                ThreadLocal<kotlin.collections.k_2<DefinitionParams>> threadLocal = scope.parametersStack;
                // Both the ThreadLocal and its value may be null. Only the calling thread's stack
                // is cleared, because get reads the current thread's copy.
                if (threadLocal != null) {
                    kotlin.collections.k_2<DefinitionParams> stack = threadLocal.get();
                    if (stack != null) {
                        stack.clear();
                    }
                }
                scope.parametersStack = null;
                // Unregistering comes last, after the scope's own state has been reset.
                koinScope.scopeRegistry.deleteScope(scope);
                return Unit.INSTANCE;
            }
        }
    }
}
