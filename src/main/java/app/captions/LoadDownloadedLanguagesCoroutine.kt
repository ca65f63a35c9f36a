/*
 * Fetches the downloaded languages on Dispatchers.IO, then updates availableLanguages after
 * returning to the caller's context.
 */
package app.captions

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Replaces the view model's language set with the downloaded ones
internal suspend fun loadDownloadedLanguages(context: Context, model: CaptionsViewModel) {

    val languages = withContext(Dispatchers.IO, DownloadedModelsCoroutine(context))

    // Clearing first drops entries from earlier loads; an empty result leaves the set empty.
    model.availableLanguages.clear()
    model.availableLanguages.addAll(languages)
}
