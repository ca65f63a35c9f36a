package app.search.compose

// import a0.m_2 (in no file of the build)
import com.bumble.appyx.components.spotlight.SpotlightModel
import com.bumble.appyx.components.spotlight.ui.slider.SpotlightSlider
import com.bumble.appyx.interactions.ui.context.UiContext
// import x0.q_2 (in no file of the build)

/**
 * Kind 0 builds a spotlight slider from the model's current state; any other kind runs the update
 * below and returns true.
 */
class SliderNodeFactory(
    private val s: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(uiContext: Any?): Any? = when(kind) {
        0 -> SpotlightSlider(
            uiContext as UiContext,
            (s as SpotlightModel<Any>).currentState
        )
        // else -> {
        //     val source = s as m_2
        //     val src = uiContext as q_2
        //
        //     source.f.t.value = true
        //     source.f.s.value = true
        //
        //     m_2.O1(source.f, src.b() as String, source.g)
        //
        //     true
        // }
        else -> throw UnsupportedOperationException("waits for a0.m_2 and x0.q_2: in no file of the build")
    }
}
