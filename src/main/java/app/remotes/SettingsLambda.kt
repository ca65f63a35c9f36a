/*
 * Picks by kind among three actions: setting a JSON builder to ignore unknown keys and encode
 * defaults, a case that always throws, or reading a layer's intensity, which defaults to 0.3f.
 */
package app.remotes

import editor.models.EffectLayer
import kotlinx.serialization.json.JsonBuilder
// import yads.bl1 (SDK internal, not in the build)

class SettingsLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val builder = p1 as JsonBuilder
            builder.ignoreUnknownKeys = true
            builder.encodeDefaults = true
            Unit
        }
        // 1 -> bl1.c(p1)
        1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        else -> ((p1 as EffectLayer).parameters["intensity"] as Float?) ?: 0.3f
    }
}
