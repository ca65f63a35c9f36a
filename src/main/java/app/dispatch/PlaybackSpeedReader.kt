package app.dispatch

import app.http.HttpClientConfig
import app.params.Interpolator
import editor.models.EffectLayer
import yads.uh1

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class PlaybackSpeedReader(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> uh1.a(p1)
            // Speed defaults to 1.0f when readParam returns null.
            1 -> (Interpolator.readParam(p1 as EffectLayer, "it", "speed") as Float?) ?: 1.0f
            else -> {
                p1 as HttpClientConfig.ConfigBuilder
                // Both redirect kinds are switched off, while failed connections are retried.
                p1.followRedirects = false
                p1.followSslRedirects = false
                p1.retryOnConnectionFailure = true
                Unit
            }
        }
    }
}
