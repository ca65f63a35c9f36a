package app.effects2

import Oe.c_2
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import editor.models.EffectLayer
import f.w_2
import ug.a_2

/**
 * kind 0 returns the "speed" parameter or null. Other kinds cast arg and throw ClassCastException
 * on a different type.
 */
class SpeedOrWebViewLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as EffectLayer).getParameters()["speed"]
        1 -> FullScreenWebViewDisplay.n(arg as w_2)
        else -> a_2.a(arg as c_2)
    }
}
