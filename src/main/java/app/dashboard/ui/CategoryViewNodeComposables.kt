/*
 * Holds the composable lambda that draws a circular indicator as the list's loading placeholder
 * row.
 */
package app.dashboard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.scrollanim.CircularIndicatorBox

object CategoryViewNodeComposables {
    val placeholderItemLambda: @Composable LazyItemScope.() -> Unit = {
        CircularIndicatorBox()
    }
}
