package dialogs

import android.app.Dialog

/** The exit dialog that is open while an interstitial is about to show; the ad code closes it. */
object ExitDialogHolder {
    var dialog: Dialog? = null
}
