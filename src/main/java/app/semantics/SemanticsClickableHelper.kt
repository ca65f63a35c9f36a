/*
 * Fills collection semantics into j_2 info. addCollectionInfo copies a node's D_2.g_4 entry. For a
 * node flagged with D_2.I under a parent carrying D_2.e_4, it derives the item's position from how
 * many flagged siblings come before it by c.L(). areBoundsCompact picks the axis from the
 * siblings' packed positions, so siblings spread along x get column indices and all others get row
 * indices.
 */
package app.semantics

import C0.d_2
import T1.j_2
import b1.D_2
import b1.K_2
import b1.r_2
import b1.y_2
import java.util.ArrayList
import kotlin.math.abs

object SemanticsClickableHelper {

    /**
     * Returns true for fewer than two nodes. Otherwise each g().b() holds x in its high 32 bits
     * and y in its low 32 bits, and the result is true only when the combined y distance is
     * strictly below the combined x distance: nodes at (0,0) and (100,5) give 5 < 100, so true.
     */
    fun areBoundsCompact(list: ArrayList<y_2>): Boolean {
        if (list.size >= 2) {
            // absolute x and y distances between each pair of neighbouring nodes
            val offsets: List<d_2> = if (list.size <= 1) emptyList() else buildList {
                var prev = list[0]
                for (idx in 1..list.lastIndex) {
                    val cur = list[idx]
                    val dx = abs(Float.fromBits((prev.g().b() shr 32).toInt()) - Float.fromBits((cur.g().b() shr 32).toInt()))
                    val dy = abs(Float.fromBits((prev.g().b() and 0xFFFFFFFFL).toInt()) - Float.fromBits((cur.g().b() and 0xFFFFFFFFL).toInt()))
                    add(d_2((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)))
                    prev = cur
                }
            }
            // A single offset is used as it is, and longer lists are folded with d_2.i starting
            // from the first entry.
            val sum = if (offsets.size == 1) offsets.first().a else {
                if (offsets.isEmpty()) v1.a_2.d("Empty collection can't be reduced.")
                var acc = offsets.first()
                for (idx in 1..offsets.lastIndex) acc = d_2(d_2.i(acc.a, offsets[idx].a))
                acc.a
            }
            val sumX = (sum shr 32).toInt().let { Float.fromBits(it) }
            val sumY = (sum and 0xFFFFFFFFL).toInt().let { Float.fromBits(it) }
            if (!(sumY < sumX)) return false
        }
        return true
    }

    fun addCollectionInfo(node: y_2, info: j_2) {
        // A node carrying D_2.g_4 gets info with its own indices and spans, and its D_2.I flag
        // defaults to false when absent.
        val collectionInfo = r_2.a(node.k(), D_2.g_4)
        if (collectionInfo != null) {
            info.l(
                j_2.g_2.a(
                    collectionInfo.a,
                    collectionInfo.b,
                    collectionInfo.c,
                    collectionInfo.d,
                    (node.k().o(D_2.I, AlwaysFalseLambda) as Boolean)
                )
            )
        }
        val parent = node.l()
        if (parent != null && r_2.a(parent.k(), D_2.e_4) != null) {
            val collectionItemInfo = r_2.a(parent.k(), D_2.f_4)
            if (collectionItemInfo != null) {
                // A negative index in the parent's D_2.f_4 entry stops here, before any item info
                // is set.
                if (collectionItemInfo.a < 0 || collectionItemInfo.b < 0) return
            }
            val key: K_2<Boolean> = D_2.I
            val config = node.k()
            if (config.b.b(key)) {
                val list = ArrayList<y_2>()
                val children = y_2.j(4, parent)
                var rowIndex = 0
                for (i in 0..children.lastIndex) {
                    val child = children[i]
                    val childConfig = child.k()
                    val childKey: K_2<Boolean> = D_2.I
                    if (childConfig.b.b(childKey)) {
                        list.add(child)
                        // rowIndex counts the flagged siblings whose c.L() is below the node's, so
                        // two such siblings give index 2.
                        if (child.c.L() < node.c.L()) rowIndex++
                    }
                }
                if (list.isEmpty()) return
                val compact = areBoundsCompact(list)
                val colSpan = 1
                // Compact siblings put the position in the column index with row 0; all others put
                // it in the row index with column 0.
                val colIndex = if (compact) rowIndex else 0
                val rowSpan = 1
                val rowIdx = if (compact) 0 else rowIndex
                val isHeading = (node.k().o(D_2.I, ConstantFalseLambda) as Boolean)
                info.l(j_2.g_2.a(rowIdx, rowSpan, colIndex, colSpan, isHeading))
            }
        }
    }
}
