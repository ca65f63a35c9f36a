/*
 * Composable that embeds the view from OnBoardingAdFactory, which fills or hides the onboarding ad
 * and reports failure through isAdFailsToLoad; adCalledFrom serves as that factory's key.
 */
package app.nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.util.concurrent.atomic.AtomicBoolean

@Composable
fun NativeAdWithState(
    modifier: Modifier,
    context: Context? = null,
    adCalledFrom: String,
    isAdFailsToLoad: () -> Unit
) {
    val adFailedLoading = remember { AtomicBoolean(false) }
    val ad = remember { AtomicBoolean(false) }

    AndroidView(
        factory = OnBoardingAdFactory(adCalledFrom, isAdFailsToLoad),
        modifier = modifier,
        update = EmptyViewCallbackA()
    )
}
