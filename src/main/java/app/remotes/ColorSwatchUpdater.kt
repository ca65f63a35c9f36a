/*
 * Holds five values and a kind code in one function object. Kind 0 finishes remote setup through
 * RemoteSetup.complete, and any other kind builds a ColorPicker.ResetOnDispose from the same five
 * values.
 */
package app.remotes

import androidx.compose.runtime.s0_2
import app.colorpicker.ColorPicker
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.F_2
import options.OptionChipUpdater

class ColorSwatchUpdater(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each field is cast to the type its branch needs, so a value of the wrong type throws
     * ClassCastException only when the function is called.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The result passed in is not used; setup is finished with the "success" label.
        0 -> {
            RemoteSetup.complete(
                first as F_2,
                second as RemoteSetup.SetUpExceptionHandler,
                third as OptionChipUpdater,
                fourth as AtomicBoolean,
                fifth as () -> Unit,
                "success"
            )
            // The setup branch returns Unit, so callers always get a value.
            Unit
        }
        else -> ColorPicker.ResetOnDispose(
            first as s0_2<*>,
            second as s0_2<*>,
            third as s0_2<*>,
            fourth as s0_2<*>,
            fifth as s0_2<*>
        )
    }
}
