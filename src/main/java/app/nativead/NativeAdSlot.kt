/*
 * Composable that embeds a view made by LambdaDispatcher from the source tag and the failure
 * callback, with StringViewFunction as its update step.
 */
package app.nativead

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.dispatch.StringViewFunction
import onboarding.LambdaDispatcher

@Composable
fun AdContent(
    modifier: Modifier,
    adCalledFrom: String,
    onAdFailedToLoad: () -> Unit
) {
    AndroidView(
        factory = LambdaDispatcher(3, adCalledFrom, onAdFailedToLoad),
        modifier = modifier,
        update = StringViewFunction(1)
    )
}
