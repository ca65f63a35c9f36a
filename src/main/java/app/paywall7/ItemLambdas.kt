package app.paywall7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDpInt

/**
 * Composable lambdas used as items of the paywall list.
 */
object ItemLambdas {
    /** List item that only adds vertical spacing */
    val contentLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(scaledDpInt(28))
    };

}
