/*
 * Adapts a one-argument callback chosen by invoker. Invoker 1 wraps an integer in a format
 * selection action for a stored handler, and any invoker above 1 switches the media picker view
 * model's tab.
 */
package app.dispatch

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import app.compress.FormatSelectAction
import app.media.MediaSourceType
// import yads.ws4 (SDK internal, not in the build)

class ViewModelBinder(@JvmField val target: Any?, @JvmField val invoker: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (invoker) {
        // 0 -> ws4.a(target as ws4, p1 as Boolean)
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        // The target must be a function that accepts the action. Its result is discarded and Unit
        // is returned.
        1 -> {
            (target as Function1<FormatSelectAction, Any?>).invoke(FormatSelectAction((p1 as Int)))
            Unit
        }
        else -> {
            (target as MediaPickerViewModel).switchTab((p1 as MediaSourceType))
            Unit
        }
    }
}
