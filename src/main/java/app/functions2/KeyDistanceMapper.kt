/*
 * Turns a map entry into how far its Long key lies from a fixed target, ignoring the direction.
 */
package app.functions2

import kotlin.math.abs

class KeyDistanceMapper(val target: Long) :
    Function1<MutableMap.MutableEntry<Long, *>, Long> {
    override fun invoke(
p1: MutableMap.MutableEntry<Long, *>
): Long {
        // Key 7 with target 10 gives abs(7 - 10) = 3.
        return abs(p1.key - target)
    }
}
