package app.audio.trim

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import app.media.composition.MediaSegment
import app.util.DebugLog
import kotlinx.coroutines.delay

/**
 * Builds a new composition only after the previous player has finished releasing.
 */
class CompositionWaitCoroutine(
    private val copy: VideoEditingActivity,
    private val segments: List<MediaSegment>
) {
    suspend fun run() {
        // Wait up to 50 x 100 ms for the previous player to finish releasing
        var waitCount = 0
        while (copy.isPlayerReleasing && waitCount < 50) {
            kotlinx.coroutines.delay(100L)
            waitCount++
        }
        
        // If the old player is still releasing, don't proceed
        if (copy.isPlayerReleasing) {
            DebugLog.write(
                "Composition",
                "Previous player still releasing after 5s, aborting"
            )
            // Clears the loading flag so the UI does not stay in its loading state after the
            // abort.
            copy.viewModel().isCompositionLoading.value = false
            return
        }
        
        // Short pause before creating the new composition
        kotlinx.coroutines.delay(200L)
        
        // The worst case before this runs is 50 × 100 ms + 200 ms = 5.2 s.
        copy.createNewComposition(segments)
    }
}
