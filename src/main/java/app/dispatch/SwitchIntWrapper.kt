package app.dispatch

import editor.models.WordSegment
// import yads.rz0 (SDK internal, not in the build)

class SwitchIntWrapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> rz0.a(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // Returns the segment's word; any kind above 1 passes p1 as an Int to i1.y_2.
            1 -> (p1 as WordSegment).word
            // else -> i1.y_2(p1 as Int)
            else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        }
    }
}
