package app.dispatch

import apisetup.ClientPluginSetup
import apisetup.RequestDefaultsSetup
import client.ClientConfig
import content.ContentPlugin
import extras.ExtraPlugin
import extrasetup.ExtraPluginSetup
import plugins.ClientPlugin
import plugins.RequestDefaults
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import yads.rp1
import yads.xj1

class RequestInitializer(@JvmField val code: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (code) {
        0 -> rp1.a(p1 as String)
        1 -> xj1.c(p1)
        2 -> {
            val config = p1 as ClientConfig
            // Like MixedFunction kind 1, but the extra plugin sits between the client and content
            // plugins; request defaults still come last.
            config.install(ClientPlugin.Plugin, ClientPluginSetup(0))
            config.install(ExtraPlugin.Plugin, ExtraPluginSetup(1))
            config.install(ContentPlugin.Plugin, PluginSetup(1))
            RequestDefaults.apply(config, RequestDefaultsSetup(0))
            Unit
        }
        else -> {
            val receiver = p1 as SemanticsReceiver
            // Sets the marker key with Unit as its value.
            receiver.set(SemanticsKeys.marker, Unit)
            Unit
        }
    }
}
