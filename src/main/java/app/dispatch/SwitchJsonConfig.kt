package app.dispatch

import kotlinx.serialization.json.JsonBuilder

/**
 * Kinds above 1 set ignoreUnknownKeys to true on the JsonBuilder p1 in place and return Unit.
 * Kinds 0 and 1 were an ad SDK's own lambdas merged into this class; no caller of the app uses them.
 */
class SwitchJsonConfig(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            else -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
        }
    }
}
