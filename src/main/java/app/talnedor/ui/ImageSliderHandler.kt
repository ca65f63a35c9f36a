package app.talnedor.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
// waits for the ad SDK's controller (com.ironsource.sdk.controller.v_2, com.ironsource.y8_2): not
// in the build yet
// import com.ironsource.sdk.controller.v_2
// import com.ironsource.y8_2
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

/**
 * Stores the measured size of the comparison area.
 */
class ImageSliderHandler(
    private val sizeState: MutableState<IntSize>,
) : (IntSize) -> Unit {

    /**
     * onSizeChanged passes the measured pixel size here; until the first call the state stays
     * IntSize.Zero, which hides the drag handle.
     */
    override fun invoke(size: IntSize) {
        sizeState.value = size
    }
}

// class ControllerEventHandler(
//     private val controller: v_2,
// ) : (y8_2) -> Any? {
//
//     /**
//      * Forwards each event with the held controller to v_2.d and returns its result unchanged.
//      */
//     override fun invoke(event: y8_2): Any? = v_2.d(controller, event)
// }

class CategoryRefreshHandler(
    private val model: DashboardViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        val state = model.categoryViewKey
        state.value = it
    }
}
