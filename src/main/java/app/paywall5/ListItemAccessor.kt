package app.paywall5

import app.inapp.models.InAppOptionModel

/**
 * ListItemAccessor - Reads the option at an index
 *
 * Looks up the option at the given index and returns null.
 */
class ListItemAccessor(val options: List<InAppOptionModel>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // This throws IndexOutOfBoundsException for an index outside options. The result is always
        // null.
        options[index]
        return null
    }
}
