package app.paywall7

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.lambdas.showMessageText
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallMainConfig
import app.media3.Palettes
import app.paywall2.InAppTopGeneral
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import dimens.scaledDpInt
import org.koin.androidx.compose.koinViewModel

object PaywallScreen {
    /**
     * The yearly trial paywall: the video, over it the background box with the top bar (the close
     * control, and the no-internet notice while offline), and at the bottom the list of
     * LazyColumnContent (header, labels, one card per product, the trial switch, the continue
     * button and the selected plan's text). onSelectionOrContinue gets (purchase, product index,
     * the trial switch's state).
     */
    @Composable
    fun PaywallContent(
        paywallParams: PaywallMainConfig?,
        hasToClosePaywall: Boolean,
        onCancel: (Boolean) -> Unit,
        onRestore: () -> Unit,
        onSelectionOrContinue: (Boolean, Int, Boolean) -> Unit
    ) {
            val viewModel: OthersUIStateControlsViewModel = koinViewModel()
            // The state is seeded from !hasToClosePaywall only while the slot is empty, so a
            // later change of hasToClosePaywall does not reset it.
            val introHasSound = remember { mutableStateOf(!hasToClosePaywall) }
            // The counter starts at 0, and the same state is handed to the list content.
            val loopedState = remember { mutableIntStateOf(0) }
            val paywallState = remember { mutableStateOf(false) }

            // Outer box filling the screen. The player is added before the inner background box,
            // so the box follows the video in child order.
            Box(modifier = Modifier.fillMaxSize()) {
                IntrosVideoPlayer(Uri.parse("asset:///paywall_cut.mp4"), 0, introHasSound)

                // Inner box with the paywall background over the video
                Box(modifier = Modifier.background(Palettes.goldPalette).fillMaxSize()) {
                    // Column holding the top menu
                    Column {
                        // With null paywallParams the menu gets false, 100L and "r" as defaults.
                        val showCurvedCloseBtn = paywallParams?.isCancelText ?: false
                        val txtWallpaperSize = paywallParams?.cancelDelayTime ?: 100L
                        val showPostcard = paywallParams?.closeButtonPlacement ?: "r"
                        // A changed viewModel or onCancel also rebuilds the cancel action.
                        val onCancelSlot = remember(viewModel, onCancel) {
                            { _: String -> onCancel(viewModel.isPurchaseDialogVisible.value) }
                        }
                        InAppTopGeneral(showCurvedCloseBtn, txtWallpaperSize, showPostcard, onCancelSlot)
                        // The notice appears only while isPurchaseDialogVisible (online) is false.
                        if (!viewModel.isPurchaseDialogVisible.value) {
                            showMessageText()
                        }
                    }

                    // Options list anchored to the bottom. The list content is rebuilt when
                    // paywallParams, viewModel or onSelectionOrContinue differ.
                    LazyColumn(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(vertical = scaledDpInt(5))
                            .background(Palettes.coolPalette)
                            .align(Alignment.BottomCenter)
                            .padding(scaledDpInt(12), scaledDpInt(12)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = remember(paywallParams, viewModel, onSelectionOrContinue) {
                            LazyColumnContent(paywallParams, loopedState, paywallState, viewModel, onSelectionOrContinue)
                        }
                    )
                }
            }
    }

    class SelectIndexAction(index: Int, selectedIndex: MutableIntState) : () -> Unit {
        @JvmField
        val selectedIndex: MutableIntState = selectedIndex

        @JvmField
        val index: Int = index

        override fun invoke() {
            selectedIndex.intValue = index
        }
    }

}
