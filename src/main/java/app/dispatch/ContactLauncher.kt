package app.dispatch

import analytics.events.logUserAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function0
import app.util.UiUtils

/**
 * No-argument callback bound to [target]; one kind opens a mail chooser for sending feedback.
 * (An ad SDK's callback that the shrinker had merged in as kind 0 is not kept.)
 */
class ContactLauncher(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            1 -> { (target as ImageEditorViewModel).selectTab(0); Unit }
            else -> {
                val context = target as Context
                // Logged before the chooser opens, whether or not a mail app is then picked.
                logUserAction("contact_us")
                val intent = Intent(Intent.ACTION_SENDTO)
                // The bare mailto: data keeps ACTION_SENDTO limited to apps that handle mail.
                intent.data = Uri.parse("mailto:")
                // EXTRA_EMAIL takes an array of recipient addresses, not a single string.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Clipcraft")
                intent.putExtra(Intent.EXTRA_TEXT, "Please enter your feedback here...\n")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser asks the user to pick a mail app each time instead of using a
                // default.
                context.startActivity(Intent.createChooser(intent, UiUtils.getStringRes(2131951926)))
                Unit
            }
        }
    }
}
