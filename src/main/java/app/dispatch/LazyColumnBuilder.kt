package app.dispatch

import lazylist.ListScope
import screens.ScreenComposables
import yads.rh1

class LazyColumnBuilder(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> rh1.c(arg)
            else -> {
                val scope = arg as ListScope
                // Exactly two items are added, in this order; swapping the calls reorders the
                // list.
                scope.item(content = ScreenComposables.firstItem)
                scope.item(content = ScreenComposables.secondItem)
                Unit
            }
        }
    }
}
