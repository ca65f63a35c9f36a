/*
 * Maps one argument by kind. Kind 0 hands a string to s31.a, and kind 1 returns a text part's
 * text. Any other kind rebuilds a CompositeStyle from a saved list of three parts, restoring each
 * element through its own saver in SaverRegistry.
 */
package app.dispatch

import com.google.firebase.ai.type.TextPart
import kotlin.jvm.functions.Function1
import saving.SaverRegistry
import styles.CompositeStyle
import yads.s31

/**
 * Single-argument function whose work is chosen by [kind]; the last kind restores a
 * [CompositeStyle] from its three saved parts.
 */
class PartMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> s31.a(p1 as String)
            1 -> (p1 as TextPart).text
            else -> {
                // The list is read in the order first, second, third, so it needs at least three
                // elements; a shorter list throws IndexOutOfBoundsException.
                val list = p1 as List<Any?>
                val first = list[0]
                val firstPart = if (first != null) {
                    SaverRegistry.firstPartSaver.restore.invoke(first) as CompositeStyle.FirstPart?
                } else {
                    null
                }
                // A null element, or a saver that restores to null, throws NullPointerException
                // here, and the same holds for the two later parts.
                val firstValue = firstPart!!.value
                val second = list[1]
                val secondPart = if (second != null) {
                    SaverRegistry.secondPartSaver.restore.invoke(second) as CompositeStyle.SecondPart?
                } else {
                    null
                }
                val secondValue = secondPart!!.value
                val third = list[2]
                var thirdPart: CompositeStyle.ThirdPart? = null
                if (third != null) {
                    thirdPart = SaverRegistry.thirdPartSaver.restore.invoke(third) as CompositeStyle.ThirdPart?
                }
                val thirdValue = thirdPart!!.value
                CompositeStyle(firstValue, secondValue, thirdValue)
            }
        }
    }
}
