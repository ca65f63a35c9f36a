/*
 * Logs a favourite event for a template, then asks FavoritesViewModel to set the opposite of the
 * current local flag without changing that flag here.
 */
package ai.bottomsheet

import com.melbemex.shortvideos.maker.templates.editor.R
import analytics.events.logFullscreenPlayer
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import app.remote.templates.MiniTemplate
import app.util.UiUtils

suspend fun FavoriteToggleCoroutine(
    miniTemplate: MiniTemplate,
    model: FavoritesViewModel,
    isFavorite: MutableState<Boolean>
) {
    // A missing category or title is logged as the unknown label.
    val catType = miniTemplate.category
        ?: UiUtils.getString(R.string.unknown_label)
    val title = miniTemplate.title
        ?: UiUtils.getString(R.string.unknown_label)
    logFullscreenPlayer(catType, title, "fav_template")

    // A null templateId is sent as an empty string.
    val id = miniTemplate.templateId ?: ""
    // The negated current state is passed, so a false flag becomes a request for true.
    model.applySearch(
        miniTemplate, id,
        !isFavorite.value
    )
}
