package app.norrilin.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.compose.lambdas.showDismissableDialog
import app.inapp.models.PaywallMainConfig

/** The click of OfferItem's continue button (DrawOfferItem): online it runs onClick, offline it shows the no-internet dialog, as ConnectionStatusCard's button does. */
class OfferClickHandler(
    private val isInternetAvailable: MutableState<Boolean>,
    private val config: PaywallMainConfig?,
    private val context: Context,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isInternetAvailable.value) onClick() else showDismissableDialog(context, config)
    }
}
