/*
 * Adapts a one-argument callback into an action chosen by i. With i equal to 0, it is used as a
 * Boolean MutableState that takes the Boolean argument before call receives it. Any other i passes
 * the view model's isPurchaseDialogVisible value to call.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class ChangeListener(private val i: Int,
                     private val it: Any,
                     private val call: (Any?) -> Unit
                     ) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (i) {
            0 -> {
                val mutable = it as MutableState<Boolean>
                // A non-Boolean argument throws ClassCastException here, before the state is
                // changed or call runs.
                val value = p1 as Boolean
                mutable.value = value
                call(value)
            }
            else -> {
                val value2 = it as OthersUIStateControlsViewModel
                val value1 = p1 as String
                call(value2.isPurchaseDialogVisible.value)
            }
        }

    }
}
