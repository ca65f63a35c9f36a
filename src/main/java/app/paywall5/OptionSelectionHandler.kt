package app.paywall5

import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts

/**
 * The app-open paywall's list callback (purchasing, product index): a purchase hands the product
 * at that index to onSelection; a plain selection needs nothing here.
 */
class OptionSelectionHandler(private val onSelection: (InAppOptionModel) -> Unit) : (Boolean, Int) -> Unit {
    override fun invoke(purchasing: Boolean, index: Int) {
        if (purchasing) onSelection(PaywallProducts.products[index])
    }
}
