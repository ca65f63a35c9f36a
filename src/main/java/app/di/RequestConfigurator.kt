package app.di

import app.api.Constants
import io.ktor.client.plugins.DefaultRequest

class RequestConfigurator(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val request = value as DefaultRequest.DefaultRequestBuilder
                val headers = request.headers
                // The bearer value is the access token that the handshake stored in
                // Constants.accessToken, read again for each request.
                headers.append("Authorization", "Bearer " + Constants.accessToken)
                val requestHeaders = request.headers
                requestHeaders.append("Content-Type", "application/json")
                requestHeaders.append("Accept", "application/json")
                Unit
            }
            // Variant 1 (a Compose value) and the others (the body of Ktor's HttpRequestRetry
            // plugin) were library code that the shrinker had merged into this class; those
            // libraries run their own copies, and nothing here asks for them.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
