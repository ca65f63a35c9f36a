/*
 * Builds the full paywall: a background video under a gradient, a top column with a close control,
 * and a bottom-aligned lazy list built by OthersLazyColumnContent. The selected option index lives
 * in one MutableIntState created here and passed to the list content, so the list items share it.
 * Cancel reports the view model's purchase dialog flag as it is at click time.
 */
package app.paywall8

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dimens.scaledDpInt
import app.compose.lambdas.showMessageText
import app.inapp.models.PaywallMainConfig
import app.media3.Palettes
import app.paywall2.InAppTopGeneral as showTopGeneralPaywall
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import org.koin.androidx.compose.koinViewModel

@Composable
fun PaywallScreen(
    settings: PaywallMainConfig?,
    isBranding: Boolean,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (Boolean, Int) -> Unit
) {
    val context = LocalContext.current
    val viewModel: OthersUIStateControlsViewModel = koinViewModel()


    // ----- Video playback state -----
    val isVideoPlaying = remember { mutableStateOf(!isBranding) }

    // ----- Selected option (first option by default)
    var selectedState = remember { mutableIntStateOf(0) }

    // Children are stacked in order. The LazyColumn is drawn last at the bottom center. Its two
    // padding calls follow the gradient background, so content sits inside it by 12 horizontally
    // and 5 + 20 = 25 vertically.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(
                brush = Palettes.goldPalette
            ),
    ) {
        // The playing state starts as !isBranding, so playback starts only when isBranding is
        // false. The state object itself is passed, not its value.
        IntrosVideoPlayer(Uri.parse("asset:///paywall_cut.mp4"), playing = isVideoPlaying)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When settings is null, these fall back to no cancel text, a 100 ms delay and
            // placement "r".
            val showCancel = settings?.isCancelText ?: false
            val delayedTimeMs = settings?.cancelDelayTime ?: 100L
            val closeBtnAlign = settings?.closeButtonPlacement ?: "r"
            // Forwards the purchase dialog flag as the closed flag. The lambda is only rebuilt when
            // onCancel or viewModel changes.
            val onCancelClick = remember(onCancel, viewModel) { { _: String -> onCancel(viewModel.isPurchaseDialogVisible.value) } }
            showTopGeneralPaywall(isTextOrIcon = showCancel, explodeAfterMs = delayedTimeMs, closeButtonPlacement = closeBtnAlign, onClick = onCancelClick)

            // The message text is shown only while the purchase dialog flag is false.
            if (!viewModel.isPurchaseDialogVisible.value) {
                showMessageText()
            }
        }

        // Main content column
        LazyColumn(
            modifier = Modifier
                .background(
                    brush = Palettes.coolPalette,
                )
                .wrapContentHeight()
                .padding(vertical = 5.scaledDpInt)
                .align(Alignment.BottomCenter)
                .padding(12.scaledDpInt, 20.scaledDpInt),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = remember(settings, viewModel, onSelectionOrContinue) {
                // selectedState is not a key because the unkeyed remember above keeps the same
                // object for this composition. The content is rebuilt only when settings,
                // viewModel or onSelectionOrContinue change.
                OthersLazyColumnContent(settings, selectedState, viewModel, onSelectionOrContinue)
            },
        )
    }
}
