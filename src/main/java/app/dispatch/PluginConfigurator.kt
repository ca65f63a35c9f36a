/*
 * Configures plugin objects by kind: the default body adds two hook handlers to a PluginScope, and
 * kind 1 only checks that its argument is a PluginConfig.
 */
package app.dispatch

import app.disposable.BinaryHook
import app.disposable.HookHandlers
import app.disposable.UnaryHook
import app.plugin.PluginScope
import app.pluginconfig.PluginConfig
import yads.gg0
import yads.z84

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class PluginConfigurator(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> gg0.a(p1 as z84)
            1 -> {
                p1 as PluginConfig
                Unit
            }
            else -> {
                val cfg = p1 as PluginScope
                // The binary hook is registered before the unary one; the result of each on call
                // is ignored, and invoke returns Unit.
                cfg.on(BinaryHook, HookHandlers.FrameSourceConfig(3, null))
                cfg.on(UnaryHook, HookHandlers.UnaryHandler(2, null))
                Unit
            }
        }
    }
}
