/*
 * Runs the template update in the view model's scope and maps its Boolean result into post states,
 * setting loading before the call and success or error after it.
 */
package app.post

import app.api.Result
import app.media.serial.ProjectsEntity
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PostViewModel.updateTemplateCoroutine(templateId:String, data: ProjectsEntity) {
    viewModelScope.launch {

        mutablePostState.value = Result.LoadingResult

        // Relies on repository.value being a PostService; the cast throws otherwise.
        val result = (repository.value as PostService).updateTemplateById(
            templateId, data
        )

        if (result) {
            mutablePostState.value = Result.SuccessResult(true)
        } else {
            mutablePostState.value = Result.ErrorResult("Failed to update template")
        }
    }
}
