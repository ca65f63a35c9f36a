/*
 * Deferred action that starts the intent through TemplateNavigator from the context's activity;
 * does nothing when none is found.
 */
package app.dashboard.compose

import android.content.Context
import android.content.Intent
import app.util.ActivityUtils

class StartIntentAction(
    private val context: Context,
    private val intent: Intent,
    private val animated: Boolean
) : () -> Unit {
    override fun invoke() {
        ActivityUtils.findActivity(context)?.let {
            TemplateNavigator.startActivityWithAnimation(it, intent, animated)
        }
    }
}
