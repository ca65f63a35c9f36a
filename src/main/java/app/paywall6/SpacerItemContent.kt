/*
 * Lazy list item content that draws only a vertical spacer 16 scaled dp high.
 */
package app.paywall6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dimens.scaledDpInt
import app.compose.lambdas.VerticalSpacer

val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(height = 16.scaledDpInt())
}
