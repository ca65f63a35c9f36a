package app.captions

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Applies a text-format transformation to every segment and every word
 * of the selected track. Each segment's text and words are rebuilt from
 * [CaptionSegmentEntity.originalText] and
 * [CaptionSegmentEntity.originalWords], which are left untouched.
 */
class ApplyTextFormatAction(
    private val viewModel: CaptionsViewModel,
    private val format: CaptionFormat
) : () -> Unit {
    override fun invoke() {
        val trackType = viewModel.selectedTrackType.value
        val tracks    = viewModel.tracks
        val track     = tracks[trackType] ?: return

        val newFormat = format
        val updatedTrack = track.copy(format = newFormat)
        val segments = updatedTrack.segments
        // Each segment is rebuilt from its original text and words, so switching formats never
        // stacks on an earlier conversion.
        val converted = segments.map { seg ->
            seg.copy(
                text  = newFormat.convert(seg.originalText),
                words = seg.originalWords.map { w ->
                    w.copy(word = newFormat.convert(w.word))
                },
            )
        }
        // copy() is shallow, so this list is shared with the previous track object.
        segments.clear()
        segments.addAll(converted)

        tracks[trackType] = updatedTrack

        // The cache changes only when a key and an existing entry are present.
        viewModel.cacheKey?.let { key ->
            CaptionsViewModel.cachedCaptions[key]?.let { current ->
                CaptionsViewModel.cachedCaptions[key] = current.copy(tracks = tracks.toMap())
            }
        }
    }
}
