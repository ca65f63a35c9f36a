/*
 * Turns text typed into a gap row into new caption segments. The text is split on whitespace,
 * grouped six words per segment, and each group is inserted in order at the gap's insert index in
 * the current segment list. Segment and word times are spread evenly from the gap start, and
 * afterwards the cached captions entry for cacheKey is rebuilt from tracks.
 */
package app.captions

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

import java.util.UUID

/**
 * Handles onSplit for a gap row. Splits the text into chunks of six words
 * and inserts them as new segments at the gap's insert index, timed from
 * the gap start.
 */
internal class CaptionTextSplitter(
    private val viewModel: CaptionsViewModel,
    private val segment: TimelineEntry.Gap
) : (String) -> Unit {
    override fun invoke(text: String) {
        with(viewModel) {
            val insertIndex = segment.insertIndex
            val gapStartMs = segment.startTimeMs
            val gapEndMs = segment.endTimeMs
            // Blank or whitespace-only text leaves words empty, so nothing is inserted and the
            // cache is not touched.
            val words = text.trim().split("\\s+".toRegex()).filter { it.isNotBlank() }
            if (words.isNotEmpty()) {
                val chunks = words.chunked(6)
                val totalGapDur = gapEndMs - gapStartMs
                val nextSegStart = getCurrentSegments().getOrNull(insertIndex)?.startTimeMs
                    ?: Long.MAX_VALUE
                // This holds a length measured from the gap start, not an absolute time, and the
                // next line raises it to at least the gap length.
                var safeGapEndMs = if (nextSegStart != Long.MAX_VALUE) nextSegStart - gapStartMs else Long.MAX_VALUE
                val maxPossibleDur = gapEndMs - gapStartMs
                if (safeGapEndMs < maxPossibleDur) safeGapEndMs = maxPossibleDur
                // Each chunk may take up to one gap length, capped by the room before the next
                // segment. For example, a gap of 1000–3000 with 14 words gives 3 chunks, and a
                // next start of 5000 caps 6000 to 4000, so segDur is 1333 and the chunks run
                // 1000–2333, 2333–3666 and 3666–4999.
                val safeTotalDur = minOf(totalGapDur * chunks.size, safeGapEndMs)
                val segDur = safeTotalDur / chunks.size
                var curStart = gapStartMs
                var insertIdx = insertIndex.coerceIn(0, getCurrentSegments().size)
                chunks.forEach { chunk ->
                    val segEnd = curStart + segDur
                    val wordDur = segDur / chunk.size
                    var ws = curStart
                    val wordTimings = chunk.map { w ->
                        val st = ws
                        ws += wordDur
                        CaptionWordTiming(w, st, ws.coerceAtMost(segEnd))
                    }
                    val joined = chunk.joinToString(" ")
                    val newSegment = CaptionSegment(
                        id = UUID.randomUUID().toString(),
                        text = joined,
                        startTimeMs = curStart,
                        endTimeMs = segEnd,
                        words = ArrayList(wordTimings),
                        originalText = joined,
                        originalWords = ArrayList(wordTimings)
                    )
                    getCurrentSegments().add(insertIdx, newSegment)
                    // Advancing the index keeps the chunks in reading order after each insert.
                    insertIdx++
                    curStart = segEnd
                }
                val key = cacheKey
                if (key != null) {
                    // If there is no cached entry for the key, the method returns without writing.
                    val cached = CaptionsViewModel.cachedCaptions[key] ?: return
                    CaptionsViewModel.cachedCaptions[key] = cached.copy(tracks = tracks.toMap())
                }
            }
        }
    }
}
