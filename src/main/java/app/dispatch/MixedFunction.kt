package app.dispatch

import client.ClientConfig
import clientsetup.ClientPluginSetup
import clientsetup.RequestDefaultsSetup
import content.ContentPlugin
import effects.EffectProperties
import editor.models.EffectLayer
import plugins.ClientPlugin
import plugins.RequestDefaults
import yads.ak5
import yads.xf0

/**
 * Kinds other than 0 and 1 read the layer's blur value.
 */
class MixedFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ak5.a(p1 as xf0)
        1 -> {
            val config = p1 as ClientConfig
            // Client and content plugins are installed before request defaults are applied.
            config.install(ClientPlugin.Plugin, ClientPluginSetup(0))
            config.install(ContentPlugin.Plugin, PluginSetup(1))
            RequestDefaults.apply(config, RequestDefaultsSetup(0))
            Unit
        }
        else -> EffectProperties.get(p1 as EffectLayer, "it", "blur") as Float?
    }
}
