/*
 * Logs an "invite" user action, then opens the system share chooser with a plain-text invite plus
 * the app's Play Store link; callers invoke an instance as a no-argument function.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import android.content.Intent
import analytics.events.logUserActionOnly
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

class ShareAppAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        logUserActionOnly("invite")
        // The text is the share_with string, a space, then the app name; the link's leading
        // newline puts it on its own line.
        val shareMessage = UiUtils.getStringRes(R.string.share_with) + " " + UiUtils.getStringRes(R.string.app_name)
        val appUrl = "\nhttps://play.google.com/store/apps/details?id=com.melbemex.shortvideos.maker.templates.editor"

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage + appUrl)
            type = "text/plain"
        }
        val sharedIntent = Intent.createChooser(sendIntent, UiUtils.getStringRes(R.string.share_with))
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an Activity.
        context.startActivity(sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
