/*
 * The constructor chooses the role: given a list, it acts as a per-index function that returns
 * null; without one, it writes a Boolean into the FlagHolder assigned to target.
 */
package app.language.selection

import state.FlagHolder

class ListItemLambda : (Any?) -> Any? {
    val mode: Int

    @JvmField
    var target: Any? = null

    constructor() {
        mode = 1
    }

    constructor(languageList: List<*>) {
        mode = 0
        target = languageList
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val index: Int = (p1 as Number).toInt()
                (target as List<*>)[index]
                return null
            }

            else -> {
                val enabled: Boolean = p1 as Boolean
                val holder = target as FlagHolder?
                if (holder != null) {
                    holder.enabled = enabled
                }
                return Unit
            }
        }
    }
}
