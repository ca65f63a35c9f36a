/*
 * Holds one list-item lambda that renders ListContentBlock, so every caller reuses the same
 * instance.
 */
package app.ui.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ListContentHolder {
    val contentLambda: @Composable LazyItemScope.() -> Unit = { ListContentBlock() }
}
