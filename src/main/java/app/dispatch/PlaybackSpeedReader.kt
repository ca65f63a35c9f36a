package app.dispatch

import okhttp3.OkHttpClient
import editor.models.EffectLayer
// import yads.uh1 (SDK internal, not in the build)

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class PlaybackSpeedReader(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> uh1.a(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // Speed defaults to 1.0f when the layer has no speed parameter.
            1 -> ((p1 as EffectLayer).parameters["speed"] as Float?) ?: 1.0f
            else -> {
                p1 as OkHttpClient.Builder
                // Both redirect kinds are switched off, while failed connections are retried.
                p1.followRedirects(false)
                p1.followSslRedirects(false)
                p1.retryOnConnectionFailure(true)
                Unit
            }
        }
    }
}
