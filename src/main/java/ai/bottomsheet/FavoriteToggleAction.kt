/*
 * Suspend block that records a favourite tap: it logs a fullscreen player event with the
 * template's category and title, then passes the opposite of the current selected state to
 * applySearch. selected is only read here, never written.
 */
package ai.bottomsheet

import com.melbemex.shortvideos.maker.templates.editor.R
import analytics.events.logFullscreenPlayer
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import app.remote.templates.MiniTemplate
import app.util.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* compiled from: NewDetailsBottomSheet.kt */
class FavoriteToggleAction(
    val miniTemplate: MiniTemplate,
    val viewModelFav: FavoritesViewModel,
    val selected: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
                val template = miniTemplate
                var title = template.title
                // A missing title or category falls back to the unknown label, so the log call
                // always gets two non-null strings.
                if (title == null) {
                    title = UiUtils.getString(R.string.unknown_label)
                }
                var category = template.category
                if (category == null) {
                    category = UiUtils.getString(R.string.unknown_label)
                }
                // The event is logged before applySearch is called.
                logFullscreenPlayer(category, title, "fav_template")
                var id = template.templateId
                // A null id is sent to applySearch as an empty string.
                if (id == null) {
                    id = ""
                }
                // With selected false, favorite is true, and that true goes to applySearch.
                val favorite = !selected.value
                viewModelFav.applySearch(template, id, favorite)
    }
}
