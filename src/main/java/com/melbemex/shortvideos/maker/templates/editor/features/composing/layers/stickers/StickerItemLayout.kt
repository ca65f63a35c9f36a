/*
 * Implements one three-argument lambda with two behaviours chosen by switchingField. With 0 it
 * emits a layout node through the composer passed in p2, using the change flags in p3. Any other
 * value measures the measurable in p2 within the scope in p1 and the constraints in p3.
 * StickerComposables builds its shared itemContent with 0. The arguments arrive as Any? and are
 * cast per branch, so a caller must pass the types that branch casts to, or the cast throws
 * ClassCastException.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.layout.Y_2
import androidx.compose.ui.layout.b0_2
import app.talnedor.processors.ScreenDimensionsKt
import app.scrollanim.IndicatorKt
import insets.BorderProperties
import app.layout2.NegativeXPlacement

class StickerItemLayout(val switchingField: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (switchingField) {
            0 -> {
                // Full-width item holding a box with an indicator centred in it.
                val composer = p2 as m_2
                val changed = p3 as Int
                // The second argument is false only when bits 0 and 4 of changed equal exactly 16;
                // for example, changed 0x10 gives false and 0x11 gives true.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = w0.l_2.a_2.b
                    val containerModifier = I0_2.f(
                        c1_2.g(
                            c1_2.e(modifier, 1.0f),
                            ScreenDimensionsKt.scaledSize(44, composer, 6)
                        ),
                        ScreenDimensionsKt.scaledSize(4, composer, 6)
                    )
                    val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
                    val compositeKeyHash = composer.d().hashCode()
                    val localMap = composer.e()
                    val materializedModifier = w0.i_2.c(composer, containerModifier)
                    val nodeFactory = U0.g_2.a_2.b_4
                    // A null composer.x() ends in a NullPointerException after the i_2.b() call,
                    // before any node work starts.
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b()
                        throw NullPointerException()
                    }
                    // The order is fixed: composer.j(), then K(nodeFactory) or f() depending on
                    // v(), then the Q1_2 writes, the indicator, and composer.g() last.
                    composer.j()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.f()
                    }
                    Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
                    Q1_2.c(composer, localMap, U0.g_2.a_2.f_4)
                    Q1_2.a(composer, compositeKeyHash, U0.g_2.a_2.j)
                    Q1_2.b(composer, U0.g_2.a_2.k)
                    Q1_2.c(composer, materializedModifier, U0.g_2.a_2.d_4)
                    IndicatorKt.CircularIndicatorBox(
                        androidx.compose.foundation.layout.p_2.a.i(modifier, w0.d_2.a_2.e),
                        0.0f,
                        composer,
                        0,
                        2
                    )
                    composer.g()
                } else {
                    // When the check above fails, composer.k() runs instead of emitting the box.
                    composer.k()
                }
                Unit
            }
            else -> {
                // Measures with constraints offset by twice the inset and reports a width reduced by it.
                val measureScope = p1 as b0_2
                val measurable = p2 as Y_2
                val constraints = p3 as t1.b_2
                val padding = measureScope.W0(BorderProperties.horizontalInset)
                val constraintsValue = constraints.a
                // With padding 8, doublePadding is 16, and placeable.b of 360 reports 344.
                val doublePadding = padding * 2
                val placeable = measurable.m0(t1.c_2.i(doublePadding, 0, constraintsValue))
                val height = placeable.c_4
                // The placeable and the single padding value are handed to NegativeXPlacement for
                // the placement step.
                b0_2.w1(measureScope, placeable.b - doublePadding, height, NegativeXPlacement(placeable, padding))
            }
        }
    }
}
