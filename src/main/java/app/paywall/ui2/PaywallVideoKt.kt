/*
 * Builds a paywall screen that stacks three layers: a full-screen asset video, a top bar with
 * cancel handling and an optional message, and a bottom list of purchase options. The options come
 * from the config's inAppOptions. The selected one is tracked here by list index and passed to
 * each InAppOptionItem as `selected`. A cancel from the top bar is forwarded to onCancel with its
 * flag unchanged. Leaving composition sets the shared view model's isBusy flag.
 */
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.lambdas.showMessageText
import app.dimens.bdp
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallMainConfig
import app.media3.Palettes
import app.paywall2.InAppTopGeneral as HelpersShowTopGeneralPaywall
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import org.koin.androidx.compose.koinViewModel

@Composable
fun PaywallVideo(
    config: PaywallMainConfig?,
    skipVideo: Boolean,
    onCancel: (uriUsed: Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue : (isSubs : Boolean, days : Int) -> Unit,
){
    val otherViewModel : OthersUIStateControlsViewModel = koinViewModel()
    // This starts as the opposite of skipVideo and is handed to the video player as a
    // MutableState, so the player can both read and write it.
    val showMainPaywall = remember {
        mutableStateOf(!skipVideo)
    }
    // Index of the selected option. It starts at 0, so the first option shows as selected before
    // any tap, and it is not reset if the option list changes.
    val currIndex = remember { mutableIntStateOf(0) }
    // Flag the view model once the paywall leaves composition.
    DisposableEffect(Unit) {
        // Because the effect is keyed on Unit, it is set up once, and this runs only when the
        // screen leaves composition, not on recomposition.
        onDispose {
            otherViewModel.isBusy.value = true
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().background(Palettes.goldPalette),
    ) {
        IntrosVideoPlayer(
            Uri.parse("asset:///paywall_alter_cut.mp4"),
            state = showMainPaywall
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // When config is null, each setting falls back to a default: no cross icon, a delay of
            // 100 and trailing "r".
            HelpersShowTopGeneralPaywall(
                showCrossIcon = config?.showCrossIcon ?: false,
                showAfterDelay = config?.showAfterDelay ?: 100L,
                trailing = config?.trailing ?: "r",
                onCancel = {
                    onCancel(it)
                },
            )

            // The state's value is read during composition, so the message appears or disappears
            // as the purchase dialog closes or opens.
            if (!otherViewModel.isPurchaseDialogVisible.value) {
                showMessageText()
            }
        }
        // Aligned to BottomCenter inside the Box, the list is drawn over the lower part of the
        // video. The background is set before both paddings, so it fills them too.
        LazyColumn(
            modifier = Modifier
                .background(Palettes.oceanPalette)
                .wrapContentHeight()
                .padding(vertical = 5.bdp)
                .align(Alignment.BottomCenter)
                .padding(horizontal = 12.bdp, vertical = 20.bdp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null config gives an empty list, so no option rows are drawn.
            val pagerItems : ArrayList<InAppOptionModel> = config?.inAppOptions ?: arrayListOf()
            itemsIndexed(pagerItems) { index , it ->
                InAppOptionItem(it , selected = currIndex.intValue == index) {
                    // Storing the tapped index recomposes the items, so only the item at that
                    // index is drawn as selected.
                    currIndex.intValue = index
                }
            }
        }
    }
}
