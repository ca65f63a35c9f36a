package app.dashboard.tools

import android.content.Context
import analytics.events.EventLogger
import androidx.compose.runtime.MutableState
import app.compress.CompressVideoUiState
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.navigateTo
// waits for DashboardReelPickerScreen: not in the build yet
// import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.DashboardReelPickerScreen

/**
 * Function object shared by several actions: [caseIndex] selects the action,
 * [primary] and [secondary] hold the values it works on.
 */
class DashboardActionLambda(
    private val caseIndex: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : () -> Any? {

    /** Creates the case 3 action for [context] and [name]. */
    constructor(context: Context, name: String) : this(3, name, context)

    /**
     * Each case casts primary and secondary to fixed types. A wrong pair for a caseIndex throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val viewModel = primary as UIStateControlsViewModel
            val context = secondary as Context
            // Uses "Portrait" when no orientation was picked.
            // waits for DashboardReelPickerScreen (the reel format picker): not in the build yet
            // viewModel.videoType.value = DashboardReelPickerScreen.orientation ?: "Portrait"
            viewModel.frameType.value = "FILL"
            navigateTo(context, "auto_cuts")
            Unit
        }
        1 -> {
            // This cast is unchecked, so a lambda of the wrong shape fails only when it is called.
            val onSelect = primary as (String) -> Unit
            val tab = secondary as MutableState<String>
            EventLogger.logEvent("language_screen_done")
            onSelect(tab.value)
        }
        2 -> {
            val state = primary as MutableState<CompressVideoUiState>
            val expanded = secondary as MutableState<Boolean>
            // Toggling is ignored while compression is running.
            if (!state.value.isProcessing) {
                expanded.value = !expanded.value
            }
            Unit
        }
        3 -> {
            // The secondary constructor stores name as primary and context as secondary, which
            // matches this cast order.
            ActivityUtils.openScreen(secondary as Context, primary as String)
            Unit
        }
        // Case 4 and the JSON-names case were an ad SDK's and the JSON library's own lambdas
        // merged into this class; no caller of the app builds them.
        else -> Unit
    }
}
