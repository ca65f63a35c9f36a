package app.paywall.ui2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.lambdas.showMessageText
import app.inapp.models.PaywallMainConfig
import app.media3.Palettes
import app.paywall2.InAppTopGeneral
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import dimens.scaledDpInt
import org.koin.androidx.compose.koinViewModel

/**
 * The up-front weekly paywall (the screen PaywallScreenContent shows): PaywallVideoFrame with the
 * list of LazyColumnContent (texts, one row per product, the continue button).
 * onSelectionOrContinue gets (purchasing, product index).
 */
@Composable
fun PaywallScreen(
    config: PaywallMainConfig?,
    isEnabled: Boolean,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (Boolean, Int) -> Unit,
) {
    val viewModel: OthersUIStateControlsViewModel = koinViewModel()
    // The first product is selected on entry.
    val selectedIndex = remember { mutableIntStateOf(0) }
    PaywallVideoFrame(
        "asset:///paywall_alter_cut.mp4",
        config,
        isEnabled,
        onClose = { onCancel(viewModel.isPurchaseDialogVisible.value) },
        content = remember(config, viewModel, onSelectionOrContinue) {
            LazyColumnContent(config, selectedIndex, viewModel, onSelectionOrContinue)
        },
    )
}

/**
 * The frame of the video paywalls (B and D): the video behind a top bar with the close control and,
 * while offline, the no-internet notice; at the bottom the list that content fills.
 */
@Composable
fun PaywallVideoFrame(
    video: String,
    config: PaywallMainConfig?,
    isEnabled: Boolean,
    onClose: (String) -> Unit,
    content: LazyListScope.() -> Unit,
) {
    val viewModel: OthersUIStateControlsViewModel = koinViewModel()
    // Only the first value decides whether the video starts playing.
    val isVideoPlaying = remember { mutableStateOf(isEnabled) }
    Box(modifier = Modifier.fillMaxSize().background(Palettes.goldPalette)) {
        IntrosVideoPlayer(Uri.parse(video), playing = isVideoPlaying)
        Column(modifier = Modifier.fillMaxWidth()) {
            // A null config shows the icon after 100 ms at the end of the bar.
            InAppTopGeneral(
                isTextOrIcon = config?.isCancelText ?: false,
                explodeAfterMs = config?.cancelDelayTime ?: 100L,
                closeButtonPlacement = config?.closeButtonPlacement ?: "r",
                onClick = onClose,
            )
            if (!viewModel.isPurchaseDialogVisible.value) {
                showMessageText()
            }
        }
        LazyColumn(
            modifier = Modifier
                .background(Palettes.coolPalette)
                .wrapContentHeight()
                .padding(vertical = 5.scaledDpInt)
                .align(Alignment.BottomCenter)
                .padding(12.scaledDpInt, 20.scaledDpInt),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}
