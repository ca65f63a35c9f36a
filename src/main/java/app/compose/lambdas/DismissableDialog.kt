package app.compose.lambdas

import android.app.AlertDialog
import android.content.Context
import app.inapp.models.PaywallMainConfig
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The notice a paywall's purchase button shows when tapped offline: no purchase can start, the
 * user dismisses it and tries again once connected.
 */
fun showDismissableDialog(context: Context, config: PaywallMainConfig?) {
    AlertDialog.Builder(context)
        .setTitle(R.string.no_internet)
        .setMessage(R.string.no_internet_body)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .setCancelable(true)
        .show()
}
