package app.di

import app.api.Constants

class RequestConfigurator(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val request = value as gd.f_2.a_2
                val headers = request.a
                ud.u_2.a
                // The bearer value is built from Constants.API_KEY, so every configured request
                // carries the same credential.
                headers.b("Authorization", "Bearer " + Constants.API_KEY)
                val requestHeaders = request.a
                requestHeaders.b("Content-Type", "application/json")
                requestHeaders.b("Accept", "application/json")
                Unit
            }
            1 -> {
                val mask = value as Int
                q1.i_2(mask)
            }
            else -> {
                // Installs two handlers on scope: one at hd.i_2.a built from maxRetries alone, one
                // at hd.j_2.a using every retry setting.
                val scope = value as hd.b_2
                val config = scope.b as app.disposable.P_2
                val shouldRetry = config.a
                val shouldRetryOnException = config.b
                val delayMillis = config.c
                val delay = config.d
                val maxRetries = config.f
                val modifyRequest = config.e
                val prepare = gd.`S_2$b`(maxRetries, null)
                scope.a(hd.i_2.a, prepare)
                val intercept = gd.`S_2$c`(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, modifyRequest, scope, delay, null)
                scope.a(hd.j_2.a, intercept)
                Unit
            }
        }
    }
}
