package app.dispatch

import app.models.RecentItem
// import yads.a20 (SDK internal, not in the build)
// import yads.k10 (SDK internal, not in the build)

class SwitchFunction2(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // 0 -> a20.a(p1 as k10, p2 as Double)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                // Builds a string such as "3-Song-true" from index 3, name "Song" and isRecent
                // true.
                val index = p1 as Int
                val item = p2 as RecentItem
                "$index-${item.name}-${item.isRecent}"
            }
        }
    }
}
