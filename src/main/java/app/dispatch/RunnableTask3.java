/*
 * Runs one of two tasks by kind. Kind 0 passes target and extra to d84.a. Any other kind walks a
 * CallbackRegistry's callbacks under its lock, offering each one the chance to handle until one
 * accepts.
 */
package app.dispatch;

import callbacks.Callback;

import java.util.ArrayList;

import kotlin.Unit;

import registry.CallbackRegistry;

import yads.d84;

public final class RunnableTask3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public RunnableTask3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                d84.a((d84) this.target, (yads.l4_2) this.extra);
                return;
            default:
                CallbackRegistry callbackRegistry = (CallbackRegistry) this.target;
                // Holding the registry's lock keeps the list steady while the loop reads it, as
                // long as every writer takes the same lock.
                synchronized (callbackRegistry.lock) {
                    ArrayList callbacks = callbackRegistry.callbacks;
                    int size = callbacks.size();
                    int i = 0;
                    // stops at the first callback that reports success
                    while (i < size) {
                        Object next = callbacks.get(i);
                        i++;
                        // Example: with three callbacks where the second returns true, the first
                        // two are tried and the third never is; if none returns true, all are
                        // tried.
                        if (((Callback) next).tryHandle()) {
                            break;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
