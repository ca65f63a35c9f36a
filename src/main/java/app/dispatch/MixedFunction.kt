/*
 * Applies a mapping chosen by kind. Kind 1 configures a Ktor client with timeouts, content
 * negotiation and default request settings, and any kind above 1 reads an effect layer's blur
 * parameter.
 */
package app.dispatch

import app.di.ClientConfigurator
import app.di.RequestConfigurator
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import editor.models.EffectLayer

class MixedFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        1 -> {
            val config = p1 as HttpClientConfig<*>
            // Each plugin's settings come from a configurator built on the spot and run against
            // that plugin's config receiver.
            config.install(HttpTimeout) { ClientConfigurator(0).invoke(this) }
            config.install(ContentNegotiation) { PluginInstaller(1).invoke(this) }
            config.defaultRequest { RequestConfigurator(0).invoke(this) }
            // The config is changed in place, so the result is only Unit.
            Unit
        }
        else -> (p1 as EffectLayer).parameters["blur"] as Float?
    }
}
