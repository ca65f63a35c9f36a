package app.paywall5

import app.inapp.models.InAppOptionModel
import kotlin.jvm.functions.Function1

/**
 * ListItemAccessor - Reads the option at an index
 *
 * Looks up the option at the given index and returns null.
 */
class ListItemAccessor(val options: List<InAppOptionModel>) : Function1<Int, Nothing?> {

    override fun invoke(index: Int): Nothing? {
        // This throws IndexOutOfBoundsException for an index outside options. The result is always
        // null.
        options[index]
        return null
    }
}
