/*
 * Gives each timeline entry a list key: a segment's id, or for a gap its start and end times, so a
 * gap from 1000 to 2500 gives "gap_1000_2500".
 */
package app.captions

internal class ItemKeyMapper : Function1<TimelineEntry, Any> {
    override fun invoke(item: TimelineEntry): Any {
        return when {
            item is TimelineEntry.Segment -> item.segment.id
            item is TimelineEntry.Gap -> {
                val start = item.startTimeMs
                val end = item.endTimeMs
                StringBuilder("gap_").append(start).append("_").append(end).toString()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
