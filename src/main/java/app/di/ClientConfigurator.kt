package app.di

import io.ktor.client.plugins.HttpTimeoutConfig

class ClientConfigurator(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                // Applies the same 20000 ms, that is 20 seconds, to the request, connect and
                // socket timeouts.
                val timeout = value as HttpTimeoutConfig
                val timeoutMillis: Long = 20000L
                timeout.requestTimeoutMillis = timeoutMillis
                timeout.connectTimeoutMillis = timeoutMillis
                timeout.socketTimeoutMillis = timeoutMillis
                Unit
            }
            // The other variant (restoring a Compose value from its saved list) was library code
            // that the shrinker had merged into this class; Compose runs its own copy.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
