/*
 * Draws the sticker sheet's native ad card when composer.A allows, else calls composer.k(). It
 * builds a modifier with scaledDp sizes and the click action, emits a container node, and inside
 * it hands adState, the placement and flag strings, context, that modifier and a close callback to
 * NativeAdGate.Content. Both callbacks are created once, when their slot holds m_2.a_2.a, and then
 * reused; the ad call sits between composer.J, given the current
 * InnerNativeAdManager.isDisplayedState value, and composer.M.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import E.N_2
import U0.g_2
import actions.SimpleAction
import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.y1_2
import app.talnedor.processors.ScreenDimensions
import nativead.AdModifiers
import app.nativead.InnerNativeAdManager
import app.nativead.NativeAdGate
import app.editor.panel.StateResetAction
import w0.d_2
import w0.i_2
import w0.l_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class StickerSheetAdCard(
    @JvmField val context: Context,
    @JvmField val adState: s0_2<Any?>,
    @JvmField val closeState: s0_2<Any?>
) : Function3<y_2, m_2, Int, Unit> {
    override fun invoke(
        cardScope: y_2,
        composer: m_2,
        flags: Int
    ) {
        // The first argument is bit 0 of flags and the second is false only when bits 0 and 4 read
        // exactly 16: flags 16 gives false, flags 17 or 0 gives true.
        if (composer.A(flags and 1, (flags and 0x11) != 16)) {
            val modifierCompanion = l_2.a_2.b
            val fillParentModifier = c1_2.e(
                c1_2.g(AdModifiers.adCard(modifierCompanion), ScreenDimensions.scaledDp(95, composer, 6)),
                1.0f
            )
            val top = ScreenDimensions.scaledDp(4, composer, 6)
            val modifier = I0_2.i(
                fillParentModifier,
                ScreenDimensions.scaledDp(2, composer, 6), top, ScreenDimensions.scaledDp(2, composer, 6), ScreenDimensions.scaledDp(4, composer, 6)
            )
            var onClick = composer.G()
            val empty = m_2.a_2.a
            if (onClick === empty) {
                // Stored on first composition only, so the same SimpleAction(2) is the click
                // handler on every later pass.
                onClick = SimpleAction(2)
                composer.B(onClick)
            }
            val clickModifier = N_2.c(modifier, false, null, null, onClick as Function0<Unit>, 15)
            val measurePolicy = j_2.d(d_2.a_2.a, false)
            val compositeKeyHash = composer.d().hashCode()
            val localMap = composer.e()
            // The container gets the bare modifierCompanion; the sized, clickable modifier goes
            // only to NativeAdGate.Content.
            val chainedModifier = i_2.c(composer, modifierCompanion)
            val applier = g_2.a_2.b_4
            // A null composer.x() runs i_2.b() and then throws NullPointerException before any
            // node is emitted.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            // Emit the container layout node
            composer.j()
            if (composer.v()) {
                composer.K(applier)
            } else {
                composer.f()
            }
            Q1_2.c(composer, measurePolicy, g_2.a_2.g_4)
            Q1_2.c(composer, localMap, g_2.a_2.f_4)
            Q1_2.a(composer, compositeKeyHash, g_2.a_2.j)
            Q1_2.b(composer, g_2.a_2.k)
            Q1_2.c(composer, chainedModifier, g_2.a_2.d_4)
            composer.J(341906995, (InnerNativeAdManager.isDisplayedState as y1_2<*>).value)
            var onAdClosed = composer.G()
            if (onAdClosed === empty) {
                // Built once with the first closeState seen; a different closeState passed later
                // does not replace it.
                onAdClosed = StateResetAction(closeState, 1)
                composer.B(onAdClosed)
            }
            NativeAdGate.Content(
                adState,
                "sticker_sheet",
                "enable_sticker_sheet_native_ad",
                context,
                clickModifier,
                onAdClosed as Function0<Unit>,
                composer,
                197046
            )
            composer.M()
            composer.g()
        } else {
            composer.k()
        }
    }
}
