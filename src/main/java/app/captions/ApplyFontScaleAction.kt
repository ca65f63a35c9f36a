/*
 * Runs as a no-argument callback that stores the given float as the selected track's positionY,
 * then copies the updated track map into the shared cache entry, but only when a cache key and an
 * entry for it both exist.
 */
package app.captions

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Updates the [CaptionTrackEntity.positionY] field of the selected track.
 */
class ApplyFontScaleAction(
    private val viewModel: CaptionsViewModel,
    private val fontScale: Float
) : () -> Unit {
    override fun invoke() {
        val trackType = viewModel.selectedTrackType.value
        val tracks = viewModel.tracks
        // With no track for the selected type, nothing changes, the cache included.
        val track   = tracks[trackType] ?: return
        val newTrack = track.copy(positionY = fontScale)
        tracks[trackType] = newTrack

        // Persist into the in-memory cache
        viewModel.cacheKey?.let { key ->
            CaptionsViewModel.cachedCaptions[key]?.let { current ->
                CaptionsViewModel.cachedCaptions[key] = current.copy(tracks = tracks.toMap())
            }
        }
    }
}
