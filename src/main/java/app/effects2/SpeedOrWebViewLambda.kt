package app.effects2

// import Oe.c_2 (SDK internal, not in the build)
// import com.unity3d.ads.adplayer.FullScreenWebViewDisplay (SDK internal, not in the build)
import editor.models.EffectLayer
// import f.w_2 (SDK internal, not in the build)
// import ug.a_2 (SDK internal, not in the build)

/**
 * kind 0 returns the "speed" parameter or null. Other kinds cast arg and throw ClassCastException
 * on a different type.
 */
class SpeedOrWebViewLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as EffectLayer).getParameters()["speed"]
        // 1 -> FullScreenWebViewDisplay.n(arg as w_2)
        1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        // else -> a_2.a(arg as c_2)
        else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
    }
}
