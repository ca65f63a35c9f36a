/*
 * Grid item content that adds only a vertical gap of scaledDp(52) and draws nothing.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import dimens.scaledDp
import app.compose.lambdas.VerticalSpacer

val IconItemLambda: @Composable LazyGridItemScope.() -> Unit = {
    VerticalSpacer(scaledDp(52))
}
