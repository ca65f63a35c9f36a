package app.dispatch

import app.di.ClientConfigurator
import app.di.RequestConfigurator
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest

class RequestInitializer(@JvmField val code: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (code) {
        2 -> {
            val config = p1 as HttpClientConfig<*>
            // Like MixedFunction kind 1, but the retry plugin sits between the timeout and content
            // plugins; request defaults still come last.
            config.install(HttpTimeout) { ClientConfigurator(0).invoke(this) }
            // Retries with the plugin's own defaults.
            config.install(HttpRequestRetry)
            config.install(ContentNegotiation) { PluginInstaller(1).invoke(this) }
            config.defaultRequest { RequestConfigurator(0).invoke(this) }
            Unit
        }
        // Codes 0 and 1 (an ad SDK's lambdas) and the others (a Compose semantics update) were
        // library code that the shrinker had merged into this class; nothing here asks for them.
        else -> throw IllegalArgumentException("code $code")
    }
}
