/*
 * A timeline item: either an indexed caption segment, or a gap with an insert index.
 */
package app.captions

internal sealed class TimelineEntry {
    data class Segment(val index: Int, val segment: CaptionSegment) : TimelineEntry()
    data class Gap(val startTimeMs: Long, val endTimeMs: Long, val insertIndex: Int) : TimelineEntry()
}
