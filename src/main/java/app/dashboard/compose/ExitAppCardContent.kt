/*
 * Composable body for a column card on app exit: it emits one layout node holding a clickable
 * modifier and a banner ad. Lambdas are kept in composer slots across recompositions. The click
 * handler and the index reset lambda are made once, while the flag lambda is rebuilt whenever
 * composer.o returns true for either state object. The banner gets the current value of
 * currentIndex, the "app_exit" name and the placement.
 */
package app.dashboard.compose

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import app.common.IntStateLambda
import app.dispatch.ConstantSupplier
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ResetOrFlagLambda
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAdComposable

class ExitAppCardContent(
    private val placement: String,
    private val activity: Activity,
    private val firstState: s0_2,
    private val secondState: s0_2,
    private val currentIndex: q0_2
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer, intValue: Int) {
        // Example: intValue 16 gives a false second argument, 17 gives true. When composer.A
        // returns false, the else branch calls composer.k() and nothing is emitted.
        if (composer.A(intValue and 1, (intValue and 0x11) != 16)) {
            val sizeModifier = c1_2.c
            var clickHandler = composer.G()
            val emptySlot = Composer.Empty
            if (clickHandler == emptySlot) {
                clickHandler = ConstantSupplier(4)
                composer.B(clickHandler)
            }
            val clickable = E.N_2.c(sizeModifier, false, null, null, clickHandler as () -> Unit, 15)
            val measurePolicy = j_2.d(w0.d_2.a_2.a, false)
            val hashCode = java.lang.Long.hashCode(composer.d())
            val scope = composer.e()
            val modifier = w0.i_2.c(composer, w0.l_2.a_2.b)
            val b4 = U0.g_2.a_2.b_4
            // When composer.x() is null, the body ends with a NullPointerException before any node
            // is started.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(b4)
            } else {
                composer.f()
            }
            // Measure policy, scope, hash and then modifier are written in this order, each with
            // its own U0 key.
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
            Q1_2.c(composer, scope, U0.g_2.a_2.f_4)
            Q1_2.a(composer, hashCode, U0.g_2.a_2.j)
            Q1_2.b(composer, U0.g_2.a_2.k)
            Q1_2.c(composer, modifier, U0.g_2.a_2.d_4)
            val currentValue = currentIndex.getIntValue()
            var onReset = composer.G()
            if (onReset == emptySlot) {
                onReset = IntStateLambda(currentIndex, 4)
                composer.B(onReset)
            }
            val resetFunction = onReset as () -> Unit
            val firstChanged = composer.o(firstState)
            // This or does not short-circuit, so composer.o is called for both states on every
            // pass.
            val changed = firstChanged or composer.o(secondState)
            var flagLambda = composer.G()
            if (changed || flagLambda == emptySlot) {
                flagLambda = ResetOrFlagLambda(firstState, secondState)
                composer.B(flagLambda)
            }
            val flagFunction = flagLambda as () -> Unit
            BannerAdComposable.BannerAd(
                clickable, currentValue, 2131558429, "app_exit", placement, activity,
                resetFunction, flagFunction, composer, 12585984, 64
            )
            composer.g()
        } else {
            composer.k()
        }
    }
}
