/*
 * Captures eight collaborators at construction. On each call it passes them, together with the
 * call's argument, to one static routine and returns that routine's result.
 */
package app.dispatch

import android.text.method.KeyListener
import yads.a81
import yads.o61
import yads.ou1
import yads.qy1
import yads.t61

class ForwardingFunction(
    @JvmField val host: o61,
    @JvmField val ref: kotlin.jvm.internal.K_2,
    @JvmField val settings: a81,
    @JvmField val keyListener: KeyListener,
    @JvmField val listener: qy1,
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val action: InputAction,
    @JvmField val formatter: ou1
) : Function1<Any?, Any?> {
    /**
     * The captured fields go first in declaration order, followed by the value.
     */
    override fun invoke(value: Any?): Any? =
        t61.a(host, ref, settings, keyListener, listener, callback, action, formatter, value)
}
