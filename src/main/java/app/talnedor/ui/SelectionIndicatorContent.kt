/*
 * Content of a chip's indicator. It draws the stored color into an element sized by scaledDp(28,
 * ...), and calls skipToGroupEnd instead of drawing when composer.A returns false.
 */
package app.talnedor.ui

import app.measurement.scaledDp
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class SelectionIndicatorContent(
    private val color: Long
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if (!composer.A(flags and 0x1, flags and 0x3 != 0x2)) {
            composer.skipToGroupEnd()
            return
        }

        // Clipped swatch filled with the option's color
        val elementSize = scaledDp(28, composer, 6)
        androidx.compose.foundation.layout.j_2.a(
            E.p_2.b(A0.h_2.a(c1_2.n(w0.l_2.a_2.b, elementSize), Q.f_2.a), color, D0.e0_2.a),
            composer,
            0
        )
    }
}
