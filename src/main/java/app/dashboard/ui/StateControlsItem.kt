/*
 * Draws DashboardReelPickerScreen.ReelPickerContent for the held context. It passes a
 * ReelPickerCallback that is stored in the composer's slot and reused across passes, so it is
 * rebuilt only when its inputs change or the slot is empty.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.DashboardReelPickerScreen

class StateControlsItem(val context: Context, val viewModel: UIStateControlsViewModel) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.A(changed and 1, (changed and 17) != 16)) {
            // Remembered callback, rebuilt when the view model or context changes
            val inputsChanged = composer.I(viewModel) or composer.I(context)
            // Both composer.I calls always run, because Boolean or does not short-circuit, and
            // they run before the slot is read.
            var callback = composer.G()
            // A new callback is built and stored through composer.B when either composer.I call
            // returned true, or when the slot read by composer.G still holds Composer.Empty.
            if (inputsChanged || callback === Composer.Empty) {
                callback = ReelPickerCallback(context, viewModel)
                composer.B(callback)
            }
            DashboardReelPickerScreen.ReelPickerContent(context, null, callback as Function1<*, *>, composer, 0)
        } else {
            composer.k()
        }
    }
}
