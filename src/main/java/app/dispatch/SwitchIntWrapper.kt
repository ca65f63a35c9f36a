package app.dispatch

import editor.models.WordSegment
import yads.rz0

class SwitchIntWrapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> rz0.a(p1)
            // Returns the segment's word; any kind above 1 passes p1 as an Int to i1.y_2.
            1 -> (p1 as WordSegment).word
            else -> i1.y_2(p1 as Int)
        }
    }
}
