/*
 * Lazy-list item that shows the detail text of the product at the currently selected index, in
 * small outline-coloured text. It reads indexState.intValue during composition, so the text
 * recomposes whenever the selection changes. The file-level suppression lets the modifier line use
 * members that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paywall.coins

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledSp
import app.inapp.models.PaywallProducts
import app.ui.theme.ColorPalette

class OthersItemContent(private val indexState: MutableIntState): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        with(p1) {
            // The lookup needs the index to be in range for PaywallProducts.products: with an
            // empty list, even index 0 throws.
            Text(
                text = PaywallProducts.products[indexState.intValue].getDetailText(),
                // The item is aligned inside the Box that hosts the list
                modifier = with(BoxScopeInstance) { Modifier.align(Alignment.CenterStart) }.wrapContentSize(),
                color = ColorPalette.Outline,
                fontSize = 10.scaledSp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
