package app.deeplink.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.LoadMiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import editor.models.Template

/**
 * One page of the deep-link pager: the fetched template shown as the template pages show it, and
 * logged through the activity when the page appears.
 */
class MainScreenEntryContent(
    val items: ArrayList<Any?>,
    val pagerState: PagerState,
    val activity: DeepLinkActivity,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        val template = items[page] as Template
        LaunchedEffect(template) { activity.logTemplate(template) }
        LoadMiniTemplate(template.toDto(), pagerState, page, tabName = "deep_link")
    }
}
