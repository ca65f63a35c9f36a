package app.paywall8

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * Being a (LazyListScope) -> Unit, an instance can be passed directly as list content.
 */
class OthersLazyColumnContent(
    val info: PaywallMainConfig?,
    val scrollState: MutableIntState,
    val viewModel: OthersUIStateControlsViewModel,
    val content: @Composable () -> Unit
) : (LazyListScope) -> Unit
{
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The order is heading, one row per product, the chip updater, then the optional
            // animation.
            item { InfoItemContent(info) }

            items(PaywallProducts.products) { product ->
                OptionItemRenderer(
                    product,
                    info,
                    scrollState
                )
            }

            item {
                OptionChipUpdater(
                    info,
                    scrollState,
                    viewModel,
                    content
                )
            }
            // The animation row appears only when subtitleKey is "sub" and there is at least one
            // product.
            if (Remotes.subtitleKey == "sub" && PaywallProducts.products.isNotEmpty()) {
                item {
                    Animation(content, scrollState)
                }
            }
        }

    }

}
