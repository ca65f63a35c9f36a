/*
 * Renders a native ad card for the AI media picker as a three-argument function taking a column
 * scope, a composer and an int flags value. When the check on the flags passes, it builds a
 * modifier chain from AdModifiers.nativeAdContainer, screen-scaled sizes and a click handler. It
 * then emits a layout node and calls NativeAdGate.Content inside it with visibleState, context and
 * a dismiss callback built from dismissState. When the check fails, it calls k on the composer
 * instead and does no other work.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import ads.AdModifiers
import app.nativead.InnerNativeAdManager
import app.nativead.NativeAdGate
import android.content.Context
import androidx.compose.runtime.MutableState
import app.dispatch.KindedSupplier7
import app.dispatch.ServiceRunner22
import app.talnedor.processors.ScreenDimensionsKt

/**
 * Only the else branch reads these fields: context and visibleState go unchanged to
 * NativeAdGate.Content, and dismissState reaches only the ServiceRunner22 dismiss callback.
 */
class AiMediaPickerCardContent(
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: Any?, composer: Any?, flags: Any?): Any? {
        val currentComposer = composer as androidx.compose.runtime.m_2
        val flagsInt = flags as Int
        // The flags are tested as bit 0 and as the mask 0x11 compared with 16; for example, flags
        // 17 gives 1 and true, while flags 16 gives 0 and false.
        if (!currentComposer.A(flagsInt and 1, (flagsInt and 0x11) != 16)) {
            currentComposer.k()
        } else {
            val baseModifier = w0.l_2.a_2.b
            val imeModifier = androidx.compose.foundation.layout.c1_2.e(
                androidx.compose.foundation.layout.c1_2.g(
                    AdModifiers.nativeAdContainer(baseModifier),
                    ScreenDimensionsKt.scaledDpInt(95, currentComposer, 6),
                ),
                1.0f,
            )
            val topPadding = ScreenDimensionsKt.scaledDpInt(4, currentComposer, 6)
            // Scaled values 2, 4, 2 and 4 are passed to I0_2.i in this order, each scaled through
            // ScreenDimensionsKt with the same composer and argument 6.
            val paddedModifier = androidx.compose.foundation.layout.I0_2.i(
                imeModifier,
                ScreenDimensionsKt.scaledDpInt(2, currentComposer, 6),
                topPadding,
                ScreenDimensionsKt.scaledDpInt(2, currentComposer, 6),
                ScreenDimensionsKt.scaledDpInt(4, currentComposer, 6),
            )
            // Remembered click handler for the ad container
            var onClick = currentComposer.G()
            val empty = androidx.compose.runtime.m_2.a_2.a
            // When G returns the empty sentinel, a new KindedSupplier7(3) is created and handed to
            // B; any other value is used as the click handler unchanged.
            if (onClick == empty) {
                onClick = KindedSupplier7(3)
                currentComposer.B(onClick)
            }
            // The cast requires the value from G to be a function taking no arguments, or a
            // ClassCastException is thrown here.
            val clickableModifier = E.N_2.c(paddedModifier, false, null, null, onClick as () -> Unit, 15)
            val layoutPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
            val identity = currentComposer.d().hashCode()
            val locals = currentComposer.e()
            val chainedModifier = w0.i_2.c(currentComposer, baseModifier)
            val factory = U0.g_2.a_2.b_4
            if (currentComposer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            // Emits the layout node that hosts the native ad
            currentComposer.j()
            // The branch on v() chooses between passing factory to K and calling f(), and both
            // paths then reach the same five Q1_2 calls with their U0 keys.
            if (currentComposer.v()) {
                currentComposer.K(factory)
            } else {
                currentComposer.f()
            }
            androidx.compose.runtime.Q1_2.c(currentComposer, layoutPolicy, U0.g_2.a_2.g_4)
            androidx.compose.runtime.Q1_2.c(currentComposer, locals, U0.g_2.a_2.f_4)
            androidx.compose.runtime.Q1_2.a(currentComposer, identity, U0.g_2.a_2.j)
            androidx.compose.runtime.Q1_2.b(currentComposer, U0.g_2.a_2.k)
            androidx.compose.runtime.Q1_2.c(currentComposer, chainedModifier, U0.g_2.a_2.d_4)
            // The value of InnerNativeAdManager.nativeAdState is read on every pass through this
            // branch and passed to J with a fixed key.
            currentComposer.J(
                2144334667,
                (InnerNativeAdManager.nativeAdState as androidx.compose.runtime.y1_2).value,
            )
            var onDismiss = currentComposer.G()
            // The dismiss callback follows the same sentinel check, and ServiceRunner22 receives
            // dismissState together with the selector 1.
            if (onDismiss == empty) {
                onDismiss = ServiceRunner22(dismissState, 1)
                currentComposer.B(onDismiss)
            }
            NativeAdGate.Content(
                visibleState,
                "ai_media_picker",
                "enable_ai_mediapicker_native_ad",
                context,
                clickableModifier,
                onDismiss as () -> Unit,
                currentComposer,
                197046,
            )
            currentComposer.M()
            currentComposer.g()
        }
        // Both branches return Unit.
        return Unit
    }
}
