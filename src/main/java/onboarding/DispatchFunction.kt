/*
 * Routes one argument to one of three behaviours chosen by kind: 0 adds three progress images to a
 * LazyListScope, 1 wraps a Float in RoundedValueAction for a callback, and any other value calls a
 * no-argument callback.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import app.compress.RoundedValueAction

class DispatchFunction(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Built from the ProgressNode target and called once per lazy item index.
                val itemContent = ProgressIndicatorItem(target as ProgressNode)
                (value as LazyListScope).items(count = 3) { index ->
                    itemContent(this, index)
                }

            }
            1 -> {
                (target as (RoundedValueAction) -> Unit).invoke(
                    RoundedValueAction(value as Float)
                )

            }
            else -> {
                (target as () -> Unit).invoke()
            }

        }
    }
}
