/*
 * Lays out the paywall screen as a full-screen gradient Box holding a header image, a top column
 * with the cancel control and an optional message, and a bottom-aligned LazyColumn of options. One
 * pageIndex state, starting at 0, is created here and shared with the list content and with
 * SelectPageAction. Tapping an option writes this index, and the option items compare against it
 * to show their selection. Purchase-dialog visibility from the Koin-provided view model decides
 * whether the message shows, and it is passed to onCancel when cancel fires.
 */
package app.billing.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import dimens.scaledDp
import app.compose.lambdas.showMessageText
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallMainConfig
import app.media3.Palettes
import app.paywall2.InAppTopGeneral
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.compose.koinViewModel

@Suppress("UNCHECKED_CAST")
@Composable
fun PaywallContent(
    config: PaywallMainConfig?,
    enabled: Boolean,
    onCancel: (isTimeElapsed: Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (product: Boolean, eventSource: Int) -> Unit,
) {
    val viewModel = koinViewModel<OthersUIStateControlsViewModel>()
    val pageIndex = remember { mutableIntStateOf(0) }

    Box(modifier = Modifier.fillMaxSize().background(Palettes.screenGradient)) {
        // Fixed at 270 scaled dp tall and stretched to full width with FillBounds, so the image's
        // aspect ratio is not kept.
        Image(
            painter = painterResource(2131231520),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(270.scaledDp),
            contentScale = ContentScale.FillBounds,
        )
        Column {
            // A null config falls back to no cancel text, a 100L delay and a fallback label.
            val isCancelText = config?.isCancelText ?: false
            val cancelDelayTime = config?.cancelDelayTime ?: 100L
            val cancelText = config?.cancelText ?: "r"
            // The lambda ignores its String argument and reads the dialog visibility only when
            // invoked, so onCancel gets the value at tap time, not at composition time.
            val cancelAction = remember(onCancel, viewModel) {
                { _: String -> onCancel(viewModel.isPurchaseDialogVisible.value) }
            }

            InAppTopGeneral(isCancelText, cancelDelayTime, cancelText, cancelAction)

            // Reading .value during composition makes this column recompose when the dialog opens
            // or closes.
            if (!viewModel.isPurchaseDialogVisible.value) {
                showMessageText()
            }
        }

        // Background comes first, so it fills the whole padded area. The content is inset 5 + 20 =
        // 25 scaled dp at top and bottom and 12 at each side. align pins the list to the bottom
        // centre of the Box.
        val listModifier = Modifier
            .background(Palettes.optionsGradient)
            .wrapContentHeight()
            .padding(vertical = 5.scaledDp)
            .align(Alignment.BottomCenter)
            .padding(horizontal = 12.scaledDp, vertical = 20.scaledDp)
        // pageIndex is not a key, but it is the same remembered state object for this composition,
        // so rebuilt content still writes to the same selection.
        val listContent = remember(config, viewModel, onSelectionOrContinue) {
            ItemListContent(config, pageIndex, viewModel, onSelectionOrContinue)
        }
        LazyColumn(
            modifier = listModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = listContent,
        )
    }
}

/**
 * Item composable for a list of numbers. The element at index is cast to Number and truncated with
 * toInt, so 2.7 becomes 2, before TabLabels.TabLabel is called. A non-number element throws
 * ClassCastException.
 */
class ListItemContent(
    private val list: List<*>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val paywallItem = (list[index] as Number).toInt()
        TabLabels.TabLabel(paywallItem)
    }
}

/**
 * Each element must be an InAppOptionModel. An item counts as selected exactly when its index
 * equals pageIndex, so with pageIndex 0 only the first option shows as selected.
 */
class PageListItemContent(
    private val list: ArrayList<*>,
    private val pageIndex: MutableIntState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val splashWallpaper = list[index] as InAppOptionModel
        val isSelected = pageIndex.intValue == index
        // Remembered per index, so each item reuses its own SelectPageAction across
        // recompositions.
        val onClick = remember(index) { SelectPageAction(index, pageIndex) }
        InAppOptionItem(splashWallpaper, isSelected, onClick)
    }
}

/**
 * Reads list[index], so an out-of-range index throws, then returns null for every element.
 */
class ItemAccessor(private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}

/**
 * Same behaviour as ItemAccessor, taking an ArrayList.
 */
class PageItemAccessor(private val list: ArrayList<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}

class SelectPageAction(
    private val index: Int,
    private val pageIndex: MutableIntState,
) : () -> Unit {
    /**
     * Writes this item's index into the shared state, and every composable reading
     * pageIndex.intValue recomposes. For example, tapping index 2 moves the selection from 0 to 2.
     */
    override fun invoke() {
        pageIndex.intValue = index
    }
}
