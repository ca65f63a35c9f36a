/*
 * Runs one action chosen by kind when invoked: loading the window extensions provider class,
 * setting the export flag on a view model, or calling an ActionHandler; kind 1 throws
 * UnsupportedOperationException.
 */
package app.jalvevio

// import com.ironsource.i6_2 (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import handlers.ActionHandler

class DeferredTask(val target: Any, val kind: Int) : Function0<Any> {
    /**
     * Any kind other than 0 to 2, negatives included, treats target as an ActionHandler, and a
     * target of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (target as ClassLoaderHolder).loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
        // 1 -> i6_2.O(target as i6_2)
        1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        2 -> {
            (target as OthersUIStateControlsViewModel).isExporting.value = true
            Unit
        }
        else -> {
            (target as ActionHandler).handle()
            Unit
        }
    }
}
