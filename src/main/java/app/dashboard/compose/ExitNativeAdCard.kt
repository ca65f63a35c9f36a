/*
 * Composable body for the exit card's native ad: it emits one layout node whose modifier is built
 * from a 155 height value and 4 scaled dp. Inside it, NativeAdPanel renders under the
 * "exit_app_native" name. The panel sits between composer.J, called with
 * InnerNativeAdManager.reloadKey's current value, and composer.M. Its click lambda wraps onExit
 * and is rebuilt only when composer.o returns true for onExit or the slot is empty.
 */
package app.dashboard.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import app.ads.nativead.CaptionSpacer
import app.callbacks.CallbackLambda
import app.talnedor.processors.ScreenDimensionsKt
import app.nativead.InnerNativeAdManager
import app.nativead.NativeAdPanel

class ExitNativeAdCard(
    private val context: Context,
    private val onExit: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer, intValue: Int) {
        if (composer.A(intValue and 1, (intValue and 0x11) != 16)) {
            val padded = CaptionSpacer.heightModifier(155, composer, 6, w0.l_2.a_2.b, 1.0f)
            val modifier = I0_2.f(padded, ScreenDimensionsKt.scaledDpInt(4, composer, 6))
            val measurePolicy = j_2.d(w0.d_2.a_2.a, false)
            val hashCode = java.lang.Long.hashCode(composer.d())
            val scope = composer.e()
            val modifier2 = w0.i_2.c(composer, modifier)
            val b4 = U0.g_2.a_2.b_4
            // A null composer.x() stops the body with a NullPointerException.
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
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
            Q1_2.c(composer, scope, U0.g_2.a_2.f_4)
            Q1_2.a(composer, hashCode, U0.g_2.a_2.j)
            Q1_2.b(composer, U0.g_2.a_2.k)
            Q1_2.c(composer, modifier2, U0.g_2.a_2.d_4)
            composer.J(-330446582, InnerNativeAdManager.reloadKey.value)
            val panelModifier = c1_2.c
            val exitHandler = onExit
            val changed = composer.o(exitHandler)
            var clickHandler = composer.G()
            // On first composition the slot equals Composer.Empty, so a CallbackLambda is always
            // stored then.
            if (changed || clickHandler == Composer.Empty) {
                clickHandler = CallbackLambda(exitHandler, 4)
                composer.B(clickHandler)
            }
            val function = clickHandler as () -> Unit
            NativeAdPanel.render(context, panelModifier, "exit_app_native", function, composer, 432)
            composer.M()
            composer.g()
        } else {
            // When composer.A returns false, composer.k() runs instead and no panel is drawn.
            composer.k()
        }
    }
}
