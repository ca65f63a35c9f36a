/*
 * A one-argument function whose selector picks one of three actions. It converts a String through
 * jb1, reads the "size" parameter of an EffectLayer as a Float, or broadcasts the value to the
 * registry's listeners.
 */
package app.dispatch;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import helpers.Interpolator;

import editor.models.EffectLayer;

import registry.ListenerRegistry;

import yads.jb1;

public final class ListenerNotifier2 implements Function1 {
    public final int selector;

    public ListenerNotifier2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return jb1.a((String) value);
            case 1:
                return (Float) Interpolator.readFloat((EffectLayer) value, "it", "size");
            default:
                // Holding ListenerRegistry.lock for the whole loop stops other code that takes the
                // same lock from changing the list mid-broadcast. Listeners run in list order, on
                // the caller's thread, while the lock is held.
                synchronized (ListenerRegistry.lock) {
                    List listeners = ListenerRegistry.listeners;
                    int count = ((Collection) listeners).size();
                    for (int i = 0; i < count; i++) {
                        ((Function1) listeners.get(i)).invoke(value);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
