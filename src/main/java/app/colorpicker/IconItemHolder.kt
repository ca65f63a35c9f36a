/*
 * Exposes IconItemLambda through a single object so callers share one instance.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object IconItemHolder {
    val iconItem: @Composable LazyGridItemScope.() -> Unit = IconItemLambda
}
