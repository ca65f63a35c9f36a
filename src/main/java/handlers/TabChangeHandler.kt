package handlers

/**
 * A sheet's seek (seconds into the composition), handed on to its host's onTabSelected in whole
 * milliseconds; kind 1 is the cut-out sheet's.
 */
class TabChangeHandler(private val onTabSelected: (Int) -> Unit, private val kind: Int) : (Float) -> Unit {
    override fun invoke(seconds: Float) {
        if (kind == 1) onTabSelected((seconds * 1000).toInt())
    }
}
