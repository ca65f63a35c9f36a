/*
 * Paywall screen with a gradient background, a header image, a top bar with cancel handling and an
 * optional notifications message, and a bottom-aligned rounded card. The card lists the selected
 * product's detail and an action item. The action item receives showDialog, and while that flag is
 * true the screen also composes PaywallSheet, whose selection callback forwards to
 * onSelectionOrContinue and whose dismiss callback clears the flag. The selected index starts at
 * 0, is remembered across recompositions, and is only read on this screen.
 */
package paywall.coins

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import dimens.scaledDp
import app.compose.lambdas.showMessageText
import app.inapp.models.PaywallMainConfig
import app.paywall2.InAppTopGeneral as showTopGeneralPaywall
import app.ui.theme.AppTheme
import brushes.PaywallBrushes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun OthersUIStateScreen(itemInfo: PaywallMainConfig?, onCancel: (Any) -> Unit, onRestore: () -> Unit, onSelectionOrContinue: (Boolean, Int) -> Unit) {
    val model = koinViewModel<OthersUIStateControlsViewModel>()
    val selectedIndexState = remember { mutableIntStateOf(0) }
    val currentContext = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }
    // The sheet stays in composition only while the flag is true, so the dismiss lambda removes it
    // on the next recomposition.
    if (showDialog.value) {
        CoinsPaywallUi.PaywallSheet(
            itemInfo,
            { isSelected: Boolean, index: Int -> onSelectionOrContinue(isSelected, index) },
            { showDialog.value = false }
        )
    }
    Box(
        modifier = Modifier.fillMaxSize().background(brush = PaywallBrushes.Background)
    ) {
        Image(
            painter = painterResource(R.drawable.bg_others_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(360.scaledDp),
            contentScale = ContentScale.FillBounds
        )
        Column {
            // When itemInfo is null, each argument falls back to its literal default, and the
            // value the top bar reports is passed unchanged to onCancel.
            showTopGeneralPaywall(
                itemInfo?.isCancelText ?: false,
                itemInfo?.cancelDelayTime ?: 100L,
                itemInfo?.clickButtonText ?: "r",
                { value: Any -> onCancel(value) }
            )
            if (!model.isNotificationsEnabled.value) {
                showMessageText()
            }
        }
        // Because the card is the last child of the Box, it draws above the image and top column,
        // and align pins it to the bottom centre. The background is applied before the paddings,
        // so it also covers them: 3 + 8 = 11 scaledDp vertically and 10 horizontally.
        LazyColumn(
            modifier = Modifier
                .background(
                    AppTheme.getThemeStyle().backgroundColor,
                    RoundedCornerShape(topStart = 12.scaledDp, topEnd = 12.scaledDp)
                )
                .wrapContentSize()
                .padding(vertical = 3.scaledDp)
                .align(Alignment.BottomCenter)
                .padding(horizontal = 10.scaledDp, vertical = 8.scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With the index at 0, this item needs at least one product in
            // PaywallProducts.products.
            item { OthersItemContent(selectedIndexState)(this) }
            item(content = ActionTextItemContent(showDialog))
        }
    }
}
