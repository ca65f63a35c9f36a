/*
 * Applies a caption style to the track of the selected type, then copies the updated track map
 * into the shared caption cache. The type comes from the view model's selectedTrackType state, and
 * nothing changes when no track of that type exists.
 */
package app.captions

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

class StyleSelectAction(val viewModel: CaptionsViewModel, val style: CaptionStyle) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val currentType =
            (viewModel.selectedTrackType as androidx.compose.runtime.State<*>).value as TrackType
        val updatedTracks = viewModel.tracks
        val existingTrack = updatedTracks[currentType]
        if (existingTrack != null) {
            // copy keeps the track's other fields, and the tracks map is changed in place.
            updatedTracks[currentType] = existingTrack.copy(style = style)
            val key = viewModel.cacheKey
            if (key != null) {
                val cachedCaptions = CaptionsViewModel.cachedCaptions
                val existingConfig =
                    cachedCaptions[key] as CaptionsViewModel.CachedCaptionData?
                if (existingConfig != null) {
                    // toMap stores a snapshot of the tracks map. Nothing is cached when there is
                    // no key or no existing entry for that key.
                    cachedCaptions[key] =
                        existingConfig.copy(tracks = updatedTracks.toMap())
                }
            }
        }
        return Unit
    }
}
