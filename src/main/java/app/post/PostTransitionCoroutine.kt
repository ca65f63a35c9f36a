/*
 * Runs the transition upload in the view model's scope and turns its Boolean into post states:
 * loading first, then success with true, or an error message.
 */
package app.post

import app.api.Result
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import editor.models.TransitionLayer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PostViewModel.postTransitionCoroutine(
    categoryName: String, transitionLayer: TransitionLayer, assetLoader: AssetLoader
) {
    viewModelScope.launch {

        mutablePostState.value = Result.LoadingResult

        // Assumes repository.value holds a PostService; any other type throws ClassCastException
        // inside the launched coroutine.
        val result = (repository.value as PostService).postTransition(
            categoryName, transitionLayer, assetLoader
        )

        if (result) {
            mutablePostState.value = Result.SuccessResult(true)
        } else {
            mutablePostState.value = Result.ErrorResult("Failed to upload transition")
        }
    }
}
