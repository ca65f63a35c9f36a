/*
 * Orders pairs by their nullable Int first element, ascending, with null keys after every number
 * and two nulls equal; second elements are ignored.
 */
package app.export.text

class NullableIntPairComparator : Function2<Pair<Int?, Any?>, Pair<Int?, Any?>, Int> {
    override fun invoke(p1: Pair<Int?, Any?>, p2: Pair<Int?, Any?>): Int {
        val first1 = p1.first
        val first2 = p2.first
        return when {
            first1 == null && first2 == null -> 0
            first1 == null -> 1
            first2 == null -> -1
            else -> first1.compareTo(first2)
        }
    }
}
