package app.captions

/**
 * Reports the WAV extraction's progress (0 to 1) into the client's transcription progress, which
 * the extraction moves from 0.1 to 0.5. [attempt] 1 is the extraction tried first, 0 the fallback
 * after a refused upload; both cover the same stretch.
 */
class ProgressCallback(private val client: GroqCaptionsClient, private val attempt: Int) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        client.progress.value = 0.1f + 0.4f * fraction.coerceIn(0f, 1f)
    }
}
