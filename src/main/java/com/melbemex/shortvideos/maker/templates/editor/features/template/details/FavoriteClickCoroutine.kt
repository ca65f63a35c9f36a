/*
 * Shows a favorite animation at the tapped spot for 400 ms, then logs and forwards templates whose
 * favorite flag is explicitly false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import analytics.events.logFullscreenPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import kotlinx.coroutines.delay
import app.remote.templates.MiniTemplate
import app.util.UiUtils

suspend fun FavoriteClickCoroutine(
    offset: Offset,
    miniTemplate: MiniTemplate,
    viewModel: FavoritesViewModel,
    animateFavoriteTrigger: MutableState<Triple<Offset, Boolean, Float>>
) {
    // One random value from -10 to 10 goes into both triples, so showing and hiding differ only in
    // the visibility flag.
    val rng = (-10..10).random()
    animateFavoriteTrigger.value = Triple(offset, true, rng.toFloat())
    delay(400)
    animateFavoriteTrigger.value = Triple(offset, false, rng.toFloat())
    // A null isFavourite skips this branch; a null templateId is sent as an empty string.
    if (miniTemplate.isFavourite == false) {
        val categorySlug = miniTemplate.category ?: UiUtils.getStringRes(R.string.video_templates)
        val title = miniTemplate.title ?: UiUtils.getStringRes(R.string.video_templates)
        logFullscreenPlayer(categorySlug, title, "fav_template")
        viewModel.applySearch(miniTemplate, miniTemplate.templateId ?: "", true)
    }
}
