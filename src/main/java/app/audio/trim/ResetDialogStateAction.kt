/*
 * Coroutine body that sets the activity's isResumeBlocked, resets the view model's
 * isCreatingComposition to false and then hides the dialog, without reading its CoroutineScope
 * argument.
 */
package app.audio.trim

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

import kotlinx.coroutines.CoroutineScope

class ResetDialogStateAction(
    val activity: VideoEditingActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The body never suspends, so it completes in one step.
        activity.isResumeBlocked = true
        activity.getEditorViewModel().isCreatingComposition.value = false
        activity.hideDialog()

        return Unit
    }
}
