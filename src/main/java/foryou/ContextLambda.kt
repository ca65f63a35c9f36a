package foryou

import com.bumble.appyx.components.spotlight.SpotlightModel
import com.bumble.appyx.components.spotlight.ui.slider.SpotlightSlider
import com.bumble.appyx.interactions.ui.context.UiContext

/**
 * kind selects one of three unrelated behaviors, and both captured and input are cast per branch.
 */
class ContextLambda(
    val captured: Any,
    val kind: Int
) : Function1<Any, Any> {

    override operator fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val viewModel = captured as SpotlightModel<Any>
                val uiContext = input as UiContext

                return SpotlightSlider(
                    uiContext,
                    viewModel.currentState
                )
            }

            // Calls A0_2.a_2.k on input with the captured value and two zeros, then returns Unit.
            // 1 -> {
            //     val separator = captured as A0_2
            //     val drawerState = input as A0_2.a_2

            //     A0_2.a_2.k(
            //         drawerState,
            //         separator,
            //         0,
            //         0
            //     )
            //     return Unit
            // }

            // else -> {
            //     // Sets c on the wrapper before invoking its b with side. It then calls U() on the
            //     // owner found by U0.k_2.f and returns false.
            //     val side = captured as L_2
            //     val placeable = input as S0_2
            //     val wrapped = placeable as k0_2

            //     wrapped.c = true
            //     wrapped.b.invoke(side)

            //     val owner = U0.k_2.f(wrapped)

            //     owner.U()

            //     return false
            // }
            1 -> throw UnsupportedOperationException("waits for androidx.compose.ui.layout.A0_2: in no file of the build")
            else -> throw UnsupportedOperationException("waits for app.layout2.k0_2: in no file of the build")
        }
    }
}
