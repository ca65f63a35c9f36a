/*
 * Hands a composable lambda to an activity as its root Compose content.
 */
package app.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** Sets an activity's Compose content, as ComposeHost.setContent(activity) { ... }. */
object ComposeHost {
    /**
     * Lets Java call it without going through INSTANCE.
     */
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) {
        activity.setContent(content = content)
    }
}
