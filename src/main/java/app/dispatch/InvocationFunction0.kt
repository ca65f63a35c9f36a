package app.dispatch

import androidx.compose.foundation.lazy.grid.LazyGridState

// Runs one of several actions on target, chosen by caseIndex.
class InvocationFunction0(val target: Any, val caseIndex: Int) : Function0<Any?> {
    /**
     * Case 2 reads the layout info of a lazy grid (the snapshot that paging watches) and case 4
     * runs a wrapped function. (The shrinker had merged SDK bodies into the other cases: two ad
     * SDKs' internals and a window-extensions check; they belong to those libraries and are not
     * kept here.)
     */
    override fun invoke(): Any? = when (caseIndex) {
        2 -> (target as LazyGridState).layoutInfo
        // The wrapped function's result is dropped; Unit is always returned.
        4 -> { (target as Function0<*>).invoke(); Unit }
        else -> throw IllegalArgumentException("InvocationFunction0 case $caseIndex")
    }
}
