/*
 * Handles the answer from a preview dialog, given a key and a confirmed flag, and always hides the
 * dialog first. A confirmed "File Deleted" deletes the project stored for the video, and a
 * confirmed "Retry" bumps the shared retry counter. Any other answer just calls onComplete.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewDialogResultHandler(
    private val dialogVisible: MutableState<Boolean>,
    private val projectsViewModel: ProjectsDBViewModel,
    private val videoUri: Uri?,
    private val onComplete: () -> Unit,
    private val retryCount: MutableIntState
) : Function2<String, Boolean, Unit> {
    override fun invoke(key: String, confirmed: Boolean) {
       dialogVisible.value = false
        when {
            confirmed && key == "File Deleted" -> {
                val cleanPath = videoUri.toString()
                // The delete runs in a new IO coroutine that nothing waits for, so onComplete can
                // fire before the row is removed. A null videoUri becomes the string "null".
                CoroutineScope(Dispatchers.IO).launch {
                    projectsViewModel.deleteProjectByVideoUri(cleanPath)
                }
                onComplete()
            }
            confirmed && key == "Retry" -> {
                // The retry path leaves the screen open, since it skips onComplete; observers of
                // retryCount see the new value.
                retryCount.intValue += 1
            }
            else -> {
                onComplete()
            }
        }
    }
}
