/*
 * Rebuilds a FlaggedValue from a two-element list that holds a success flag and a stored value,
 * and restores the value through the c function of Savers.valueSaver.
 */
package app.dispatch

import app.saveable.FlaggedValue
import app.saveable.SavedValue
import app.saveable.Savers
import yads.o01

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class ListResultMapper(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> o01.c(p1)
            else -> {
                val pair = p1 as List<*>
                // The first element must be a non-null Boolean; a null there throws
                // NullPointerException.
                val success = (pair[0] as Boolean?)!!
                val fetched = pair[1]
                val saver = Savers.valueSaver
                var restored: SavedValue? = null
                // A stored `false` marks a missing value.
                if (fetched != false && fetched != null) {
                    @Suppress("UNCHECKED_CAST")
                    restored = (saver.c as Function1<Any?, Any?>).invoke(fetched) as SavedValue?
                }
                // If the stored value was false or null, restored stays null and this line throws,
                // so the list must hold a value that can be restored; for example [true, x] yields
                // FlaggedValue(restored.value, true).
                FlaggedValue(restored!!.value, success)
            }
        }
    }
}
