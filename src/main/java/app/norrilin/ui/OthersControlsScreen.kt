/*
 * Lays out the paywall body: a close button, a scrolling list of options filled by
 * optionListItems, a continue button and, when enabled remotely, a subtitle link. One remembered
 * index, selectedOffer, is handed to optionListItems and read by the continue button and the
 * subtitle. Both report that same offer to onSelectionOrContinue, with true for continue and false
 * for the subtitle.
 */
package app.norrilin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import org.koin.androidx.compose.koinViewModel
import app.inapp.models.PaywallMainConfig
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.PaywallProducts
import app.ui.theme.SubtitleColor
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(paywall: PaywallMainConfig, onCancel: (index: Int) -> Unit, onRestore: () -> Unit, onSelectionOrContinue: (isContinue: Boolean, offerId: Int) -> Unit) {
    rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val vm = koinViewModel<OthersUIStateControlsViewModel>();
    // This starts at 0 and survives recomposition. The state object itself goes to
    // optionListItems, and its value is read only when a click happens.
    val selectedOffer = remember { mutableIntStateOf(0); };
    // Cancel always reports index 0, whatever option is selected.
    IconButton(
        onClick = { onCancel(0) },
        modifier = Modifier.padding((3).scaledDp)
    ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives the list all the height left after the buttons, which keeps them at the
        // bottom. The two vertical paddings add up to 7 units.
        LazyColumn(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .padding(vertical = (5).scaledDp)
                .padding(horizontal = (12).scaledDp, vertical = (2).scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            optionListItems(vm, selectedOffer)
        }
        VerticalSpacer((6).scaledDp)
        Column(
            modifier = Modifier.padding(horizontal = (8).scaledDp, vertical = (2).scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The loading flag comes from the Koin view model, which stays the same instance
            // across recompositions.
            ContinueButton(vm.isLoading, paywall, 0f) {
                onSelectionOrContinue(true, selectedOffer.intValue)
            }
            // The subtitle appears only when Remotes.subtitleKey is "sub" and products exist. Its
            // text is the identifier of PaywallProducts.products at the selected index.
            if (((Remotes.subtitleKey == "sub") && !PaywallProducts.products.isEmpty())) {
                VerticalSpacer((8).scaledDp)
                Text(
                    text = PaywallProducts.products[selectedOffer.intValue].getIdentifierId(),
                    modifier = Modifier
                        .wrapContentHeight()
                        .debouncedClickable { onSelectionOrContinue(false, selectedOffer.intValue) },
                    color = SubtitleColor,
                    fontSize = (10).scaledSp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
