/*
 * Turns one argument into text or a number by kind: kind 1 describes a cutout layer, kind 2 reads
 * an effect's blur, and kinds above 2 read a filter's secondary value.
 */
package app.dispatch

import editor.models.CutoutLayer
import editor.models.EffectLayer
import editor.models.FilterLayer
import effects.Interpolator
import yads.TextFormatter

class SwitchedTextFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> TextFormatter.format(p1)
            1 -> run {
                val layer = p1 as CutoutLayer
                val idx = layer.mediaIndex
                // If there is no animation, the text shows anim=null, for example [mediaIdx=3,
                // anim=null].
                val anim = layer.animation?.name
                "[mediaIdx=" + idx + ", anim=" + anim + "]"
            }
            // A missing blur parameter becomes 0f.
            2 -> (Interpolator.getParameter(p1 as EffectLayer, "it", "blur") as Float?) ?: 0f
            else -> (p1 as FilterLayer).secondaryValue
        }
}
