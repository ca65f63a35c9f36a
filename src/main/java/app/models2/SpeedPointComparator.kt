/*
 * Orders speed beats by ascending timePosition, and equal positions compare as equal.
 */
package app.models2

import java.util.Comparator

class SpeedPointComparator : Comparator<SpeedBeat> {
    override fun compare(o1: SpeedBeat, o2: SpeedBeat): Int {
        return compareValues(o1.timePosition, o2.timePosition)
    }
}
