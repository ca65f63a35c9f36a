package app.dispatch

import com.bumble.appyx.components.spotlight.SpotlightModel
import com.bumble.appyx.components.spotlight.ui.slider.SpotlightSlider
import com.bumble.appyx.interactions.ui.context.UiContext
// import yads.ze_2 (SDK internal, not in the build)

class SpotlightSliderFactory(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 handles a Throwable instead of building a slider.
            // 0 -> ze_2.a(first as ze_2, p1 as Throwable)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                val model = first as SpotlightModel<Any>
                val context = p1 as UiContext
                // A new slider is built on each call from the model's current state.
                SpotlightSlider(context, model.currentState)
            }
        }
    }
}
