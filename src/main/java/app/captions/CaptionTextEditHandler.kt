package app.captions

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * onTextChange handler for a segment row.
 *
 * Body:
 *  - take the segment index from [caption]
 *  - bounds-check against currentSegments
 *  - derive evenly-timed [CaptionWordTiming] list from the new text
 *  - write back into currentSegments
 *  - refresh the cachedCaptions entry when cacheKey is set
 */
internal class CaptionTextEditHandler(
    val viewModel: CaptionsViewModel,
    val caption: TimelineEntry.Segment
) : (String) -> Unit {
    override fun invoke(text: String) {
        val newText = text
        with(viewModel) {
            val segs = getCurrentSegments()
            val index = caption.index
            // A caption whose index no longer exists in currentSegments is ignored.
            if (index !in segs.indices) return
            val old = segs[index]
            // Blank text splits into one empty word, so the segment always keeps at least one
            // timing.
            val words = newText.trim().split("\\s+".toRegex())
            val segDur = old.endTimeMs - old.startTimeMs
            // A 0–1000 ms segment with 3 words gives wordDur 333 and timings 0–333, 333–666,
            // 666–999.
            val wordDur = if (words.isNotEmpty()) segDur / words.size else segDur
            var ws = old.startTimeMs
            val newWords = words.map { w ->
                val st = ws
                ws += wordDur
                CaptionWordTiming(w, st, ws.coerceAtMost(old.endTimeMs))
            }
            segs[index] = old.copy(
                text = newText,
                words = ArrayList(newWords),
                originalText = newText,
                originalWords = ArrayList(newWords)
            )
            val key = cacheKey
            if (key != null) {
                // Without a cached entry for the key, the handler returns without touching the
                // cache.
                val cached = CaptionsViewModel.cachedCaptions[key] ?: return
                CaptionsViewModel.cachedCaptions[key] = cached.copy(tracks = tracks.toMap())
            }
        }
    }
}
