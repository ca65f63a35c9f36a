/*
 * Groups one language's segments with style, format, vertical position and punctuation flag.
 * Segments is a snapshot list, so Compose observes edits.
 */
package app.captions

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle

data class CaptionTrack(
    val type: TrackType,
    val languageCode: String,
    val segments: SnapshotStateList<CaptionSegment>,
    val style: CaptionStyle,
    val format: CaptionFormat,
    val positionY: Float,
    val isPunctuation: Boolean
)
