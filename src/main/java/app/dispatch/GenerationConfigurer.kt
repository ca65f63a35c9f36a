package app.dispatch

import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.ResponseModality
import editor.models.EffectLayer
import kotlinx.serialization.json.JsonBuilder
import kotlin.collections.listOf
import kotlin.jvm.functions.Function1
import kotlin.Unit
// import yads.dd1 (SDK internal, not in the build)

/**
 * Single-argument function whose work is chosen by [kind]: image generation config, JSON
 * settings or the "border" effect parameter.
 */
class GenerationConfigurer(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> dd1.a(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            1 -> {
                val builder = p1 as GenerationConfig.Builder
                // Replaces any earlier modality list, so the only requested response modality is
                // IMAGE.
                builder.responseModalities = listOf(ResponseModality.IMAGE)
                Unit
            }
            2 -> {
                val configurer = p1 as JsonBuilder
                // Lenient parsing together with ignoring unknown keys lets decoding accept loosely
                // formatted JSON and extra fields without failing.
                configurer.isLenient = true
                configurer.ignoreUnknownKeys = true
                Unit
            }
            else -> (p1 as EffectLayer).parameters["border"] as Float?
        }
    }
}
