package app.post

import app.effects.TransitionCategory
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import editor.models.TransitionLayer

/**
 * The transition picker's check: the selected transition, with the time set on the slider, is
 * posted to the backend under the category that holds it.
 */
fun PostViewModel.applyTransitionToAll(
    transition: TransitionLayer, time: Float, categories: List<TransitionCategory>, assets: AssetLoader
) {
    val category = categories.firstOrNull { c -> c.transitions.orEmpty().any { it.name == transition.name } }
    postTransitionCoroutine(category?.categoryName ?: "", transition.copy(time = time), assets)
}
