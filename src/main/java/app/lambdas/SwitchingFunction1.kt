/*
 * Runs one of three behaviours chosen by kind, which is fixed at construction. Kind 0 opens the
 * app-details settings page for the Context passed in, and kind 1 forwards the argument to bh1.a.
 * Any other kind reads the "border" float from a Supplier, using 0.01f when it is null. An
 * argument of the wrong type for the kind fails its cast.
 */
package app.lambdas

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.editor.models.Supplier
import app.editor.ui.AnimationType
import yads.bh1

// Shared implementation of several one-argument callbacks, selected by kind
class SwitchingFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Open the app's system settings page
                val ctx = p1 as Context
                // The settings intent is started from the activity found for this context, not
                // from the context itself.
                val activity = ActivityContexts.findActivity(ctx)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", ctx.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                Unit
            }
            1 -> bh1.a(p1)
            else -> (AnimationType.readProperty(p1 as Supplier, "it", "border") as Float?)?.toFloat() ?: 0.01f
        }
    }
}
