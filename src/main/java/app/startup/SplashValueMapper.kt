/*
 * Maps one argument according to the kind fixed at construction. Kind 0 names a SplashEvent, kind
 * 1 builds a FontWeight, and any other kind sets rotationZ to -10 on a GraphicsLayerScope. An
 * argument of the wrong type throws ClassCastException.
 */
package app.startup

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashEvent

class SplashValueMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> when (p1 as SplashEvent) {
                is SplashEvent.Ad -> "ad"
                is SplashEvent.Language -> "language"
                is SplashEvent.Onboarding -> "onboarding"
                is SplashEvent.Paywall -> "paywall"
            }
            // FontWeight rejects values outside 1 to 1000; for example, 700 gives bold.
            1 -> FontWeight(p1 as Int)
            else -> {
                (p1 as GraphicsLayerScope).rotationZ = -10.0f
                Unit
            }
        }
    }
}
