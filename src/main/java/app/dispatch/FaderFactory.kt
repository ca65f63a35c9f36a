/*
 * Builds a value by mode. Mode 1 creates a spotlight fader for the given UI context, and any mode
 * above 1 reads an effect layer's border parameter.
 */
package app.dispatch

import com.bumble.appyx.components.spotlight.ui.fader.SpotlightFader
import com.bumble.appyx.interactions.ui.context.UiContext
import editor.models.EffectLayer
// import yads.zy3 (SDK internal, not in the build)

class FaderFactory(@JvmField val m: Int) : Function1<Any?, Any?> {
    /**
     * An absent border key yields null, and a value that is not a Float makes the cast fail.
     */
    override fun invoke(p1: Any?): Any? =
            when (m) {
                // 0 -> zy3.b(p1 as Number)
                0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
                1 -> SpotlightFader<Any>(p1 as UiContext)
                else -> (p1 as EffectLayer).parameters["border"] as Float?
            }
}
