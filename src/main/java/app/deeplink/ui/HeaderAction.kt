package app.deeplink.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import kotlinx.coroutines.launch

/**
 * The deep-link help header's refresh (kind 0): hides the help and fetches the linked template
 * again.
 */
class HeaderAction(
    val kind: Int,
    val activity: DeepLinkActivity,
    val helpVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        helpVisible.value = false
        activity.lifecycleScope.launch { activity.openDeepLink() }
    }
}
