/*
 * A small callback chosen by mode: 0 ignores a frame time, 1 keeps a coroutine context element
 * only if it is a CoroutineDispatcher, 2 places nothing, and any other mode turns an Int into a
 * FontWeight.
 */
package app.language.selection

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.font.FontWeight
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class ModeLambda1(val mode: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                p1 as Long
                return Unit
            }

            1 -> {
                val element = p1 as CoroutineContext.Element
                return if (element is CoroutineDispatcher) element else null
            }

            2 -> {
                p1 as Placeable.PlacementScope
                return Unit
            }

            else -> {
                return FontWeight(p1 as Int)
            }
        }
    }
}
