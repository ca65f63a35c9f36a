package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import B.L_2
import D0.e0_2
import D0.m0_2
import E.N_2
import E.v0_2
import Hg.Rg
import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import e1.z0_2
import app.material.g5_2
import k1.U_2

/**
 * Content of the create sheet. It is called with a layout scope, the composer and change bits, and
 * builds a root column holding the top bar, the prompt card with its counter row, and the animated
 * action area, all from the state holders passed in.
 */
class CreateBottomSheetContent(
    val viewModel: OthersUIStateControlsViewModel,
    val stepIndex: Int,
    val context: Context,
    val onBack: Function0<Unit>,
    val promptState: MutableState<k1.H_2>,
    val scrollState: B0.A_2,
    val textFieldColors: I.n_2,
    val characterLimitError: MutableState<*>,
    val promptHint: String,
    val isEnhancementAvailable: MutableState<*>,
    val isSheetOpen: State<*>,
    val resultPrompt: MutableState<*>,
    val enhancementError: MutableState<*>,
    val enhancementCount: MutableState<*>,
    val enhancementStatus: MutableState<*>,
    val submittedPrompt: MutableState<*>,
    val originalPrompt: MutableState<*>
) : (androidx.compose.foundation.layout.y_2, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.layout.y_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The second argument is false only when bits 0x01 and 0x10 of changed are exactly 0x10.
        // For example, changed = 16 gives false and 17 gives true.
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            // Sheet root column
            val modifier = v1_2.b(E.p_2.b(c1_2.c, Qb.p_2.c().a, e0_2.a))
            val vertical = androidx.compose.foundation.layout.c_2.c
            val centerHorizontally = w0.d_2.a_2.m
            val horiz_a = androidx.compose.foundation.layout.v_2.a(vertical, centerHorizontally, composer, 0)
            // Long.hashCode folds the 64-bit value to an int as (v xor (v ushr 32)). For example,
            // 0x1_0000_0002 gives 3.
            val hashOfRoot = java.lang.Long.hashCode(composer.d())
            val density = composer.e()
            val materialized = w0.i_2.c(composer, modifier)
            val constructor = U0.g_2.a_2.b_4
            // A null from composer.x() stops this pass with a NullPointerException, so nothing
            // below runs.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.f()
            }
            val setMeasurePolicy = U0.g_2.a_2.g_4
            Q1_2.c(composer, horiz_a, setMeasurePolicy)
            val setLocals = U0.g_2.a_2.f_4
            Q1_2.c(composer, density, setLocals)
            val setKeyHash = U0.g_2.a_2.j
            Q1_2.a(composer, hashOfRoot, setKeyHash)
            val applyKeyHash = U0.g_2.a_2.k
            Q1_2.b(composer, applyKeyHash)
            val setModifier = U0.g_2.a_2.d_4
            Q1_2.c(composer, materialized, setModifier)
            Qb.c_2.a(composer, 0)
            val othersUIStateControlsViewModel = viewModel
            val changedInvalidate = composer.changedInstance(othersUIStateControlsViewModel) or composer.s(stepIndex) or composer.changedInstance(context)
            var objG = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The header click handler is rebuilt only when viewModel, stepIndex or context
            // changed, or when the slot still holds the empty marker. Otherwise the stored
            // instance is reused.
            if (changedInvalidate || objG === empty) {
                objG = HeaderActionClick(stepIndex, context, othersUIStateControlsViewModel)
                composer.updateRememberedValue(objG)
            }
            @Suppress("UNCHECKED_CAST")
            val function0 = objG as Function0<Unit>
            val z = composer.o(onBack)
            var objG2 = composer.rememberedValue()
            // The back handler is rebuilt only when onBack changes or the slot is empty.
            if (z || objG2 === empty) {
                objG2 = Rg(onBack, 2)
                composer.updateRememberedValue(objG2)
            }
            @Suppress("UNCHECKED_CAST")
            SheetTopBar.render(function0, objG2 as Function0<Unit>, composer, 0)

            // Prompt input card
            val companion = Modifier.a_2.b
            val modifier2 = E.p_2.b(
                I0_2.g(
                    c1_2.e(androidx.compose.foundation.layout.y_2.b(companion, 1.0f), 1.0f),
                    Yb.d_2.b(12, composer, 6), Yb.d_2.b(6, composer, 6)
                ),
                Qb.p_2.c().u, Q.f_2.b(Yb.d_2.b(12, composer, 6))
            )
            val horiz_a2 = androidx.compose.foundation.layout.v_2.a(vertical, centerHorizontally, composer, 0)
            val hashOfRoot2 = java.lang.Long.hashCode(composer.d())
            val density2 = composer.e()
            val materialized2 = w0.i_2.c(composer, modifier2)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.f()
            }
            Q1_2.c(composer, horiz_a2, setMeasurePolicy)
            Q1_2.c(composer, density2, setLocals)
            D9.E_2.d(hashOfRoot2, composer, setKeyHash, composer, applyKeyHash)
            Q1_2.c(composer, materialized2, setModifier)
            val promptValue = promptState.value as k1.H_2
            val textStyle = z0_2(Qb.p_2.c().f, Yb.d_2.c(16, composer, 6), null, null, 0L, null, 5, 0L, null, null, 16744444)
            val colorPrimary = m0_2(Qb.p_2.c().c)
            val textFieldModifier = B0.D_2.a(
                I0_2.f(
                    c1_2.e(androidx.compose.foundation.layout.y_2.b(companion, 1.0f), 1.0f),
                    Yb.d_2.b(12, composer, 6)
                ),
                scrollState
            )
            val z3 = composer.changedInstance(context)
            var objG3 = composer.rememberedValue()
            // Only a change of context, or an empty slot, rebuilds the change handler.
            if (z3 || objG3 === empty) {
                objG3 = PromptValueChange(context, promptState, characterLimitError)
                composer.updateRememberedValue(objG3)
            }
            @Suppress("UNCHECKED_CAST")
            val function1 = objG3 as Function1<k1.H_2, Unit>
            val placeholder = r0.w_2.c(-2072490569, composer, PromptPlaceholder(promptState, promptHint))
            R.r_2.b(
                promptValue, function1, textFieldModifier, false, textStyle, null, null, false, 0, 0, U_2.a_2.a, null,
                textFieldColors, colorPrimary, placeholder, composer, 0, 199728, 6104
            )

            // Bottom row: disclaimer chip and character counter
            val modifier3 = I0_2.g(c1_2.e(companion, 1.0f), Yb.d_2.b(12, composer, 6), Yb.d_2.b(12, composer, 6))
            val horizontal = androidx.compose.foundation.layout.c_2.g
            val verticalAlignment = w0.d_2.a_2.k
            val rowPolicy = W0_2.a(horizontal, verticalAlignment, composer, 54)
            val hashOfRoot3 = java.lang.Long.hashCode(composer.d())
            val density3 = composer.e()
            val materialized3 = w0.i_2.c(composer, modifier3)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.f()
            }
            Q1_2.c(composer, rowPolicy, setMeasurePolicy)
            Q1_2.c(composer, density3, setLocals)
            D9.E_2.d(hashOfRoot3, composer, setKeyHash, composer, applyKeyHash)
            Q1_2.c(composer, materialized3, setModifier)
            val leftChipModifier = I0_2.g(
                E.p_2.b(companion, D0.A_2.c(0.1f, Qb.p_2.c().f), Q.f_2.b(Yb.d_2.b(12, composer, 6))),
                Yb.d_2.b(8, composer, 6), Yb.d_2.b(4, composer, 6)
            )
            val horizontal2 = androidx.compose.foundation.layout.c_2.a
            val rowPolicy2 = W0_2.a(horizontal2, verticalAlignment, composer, 48)
            val hashOfRoot4 = java.lang.Long.hashCode(composer.d())
            val density4 = composer.e()
            val materialized4 = w0.i_2.c(composer, leftChipModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.f()
            }
            Q1_2.c(composer, rowPolicy2, setMeasurePolicy)
            Q1_2.c(composer, density4, setLocals)
            D9.E_2.d(hashOfRoot4, composer, setKeyHash, composer, applyKeyHash)
            Q1_2.c(composer, materialized4, setModifier)
            v0_2.a(
                Z0.b_2.a(2131231288, composer, 0), null,
                I0_2.f(c1_2.n(companion, Yb.d_2.b(16, composer, 6)), Yb.d_2.b(2, composer, 6)), null,
                androidx.compose.ui.layout.j_2.a_2.g, 0.0f, null, composer, 24632, 104
            )
            e1_2.a(composer, c1_2.r(companion, Yb.d_2.b(4, composer, 6)))
            g5_2.b(
                Z0.d_2.b(composer, 2131951694), null, Qb.p_2.c().f, Yb.d_2.c(10, composer, 6), null, i1.D_2.i, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058
            )
            // This g() balances the chip row's j(). The counter row that follows is its sibling,
            // not its child.
            composer.g()
            val rowPolicy3 = W0_2.a(horizontal2, verticalAlignment, composer, 48)
            val hashOfRoot5 = java.lang.Long.hashCode(composer.d())
            val density5 = composer.e()
            val materialized5 = w0.i_2.c(composer, companion)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.f()
            }
            Q1_2.c(composer, rowPolicy3, setMeasurePolicy)
            Q1_2.c(composer, density5, setLocals)
            D9.E_2.d(hashOfRoot5, composer, setKeyHash, composer, applyKeyHash)
            Q1_2.c(composer, materialized5, setModifier)
            // The counter shows the prompt length, so a 37-character prompt reads "37" next to
            // "/1000". Nothing in this block enforces the 1000.
            val charCount = (promptState.value as k1.H_2).a.c.length.toString()
            g5_2.b(
                charCount, null, Qb.p_2.c().f, Yb.d_2.c(12, composer, 6), null, i1.D_2.k, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 1572864, 0, 262058
            )
            D9.F_2.m(Yb.d_2.b(1, composer, 6), composer, 0)
            g5_2.b(
                "/1000", null, Qb.p_2.c().d, Yb.d_2.c(12, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, composer, 6, 0, 262122
            )
            // Enhance button, shown only when the prompt is not empty
            if ((promptState.value as k1.H_2).a.c.length > 0) {
                // Each branch calls p() with its own key, and the m() after the if/else follows
                // whichever branch ran.
                composer.p(-2057235533)
                e1_2.a(composer, c1_2.r(companion, Yb.d_2.b(4, composer, 6)))
                val enhanceIcon = Z0.b_2.a(2131231641, composer, 0)
                val txtEnhance = Z0.d_2.b(composer, 2131951820)
                val tint = D0.s_2(Qb.p_2.c().f, 5)
                val enhanceModifier = c1_2.n(companion, Yb.d_2.b(18, composer, 6))
                val z4 = composer.changedInstance(context)
                var objG5 = composer.rememberedValue()
                // The enhance handler is rebuilt only when context changes or the slot is empty.
                if (z4 || objG5 === empty) {
                    objG5 = EnhancePromptClick(context, isEnhancementAvailable, promptState, characterLimitError)
                    composer.updateRememberedValue(objG5)
                }
                @Suppress("UNCHECKED_CAST")
                v0_2.a(
                    enhanceIcon, txtEnhance, N_2.c(enhanceModifier, false, null, null, objG5 as Function0<Unit>, 15), null,
                    androidx.compose.ui.layout.j_2.a_2.b, 0.0f, tint, composer, 24584, 40
                )
            } else {
                composer.p(-2077397747)
            }
            composer.m()
            // These three g() calls balance the j() calls still open here: counter row, bottom row
            // and prompt card, in that order. The root's j() is balanced at the end.
            composer.g()
            composer.g()
            composer.g()

            // Action area, shown only while isSheetOpen is false
            val visible = !(isSheetOpen.value as Boolean)
            // The enter transition uses 500 for both of its parts, and the exit uses 300 for both
            // of its parts.
            val enterSpec = C.n_2.c(500, 6, null)
            var objG6 = composer.rememberedValue()
            // No inputs are checked, so one Hg.y_2(2) instance is created on the first pass and
            // reused afterwards.
            if (objG6 === empty) {
                objG6 = Hg.y_2(2)
                composer.updateRememberedValue(objG6)
            }
            val enter = L_2.i(enterSpec, objG6 as Function1<*, *>).b(L_2.c(C.n_2.c(500, 6, null), 14))
            val exitSpec = C.n_2.c(300, 6, null)
            var objG7 = composer.rememberedValue()
            // Like the enter lambda, this is built once and never rebuilt.
            if (objG7 === empty) {
                objG7 = Hg.y_2(2)
                composer.updateRememberedValue(objG7)
            }
            B.q_2.b(
                visible, null, enter, L_2.k(exitSpec, objG7 as Function1<*, *>).b(L_2.h(C.n_2.c(300, 6, null), 14)), null,
                r0.w_2.c(
                    961919794, composer,
                    CreateSheetActions(
                        promptHint, context, resultPrompt, enhancementError, characterLimitError, stepIndex,
                        promptState, enhancementCount, enhancementStatus, submittedPrompt, originalPrompt, isSheetOpen
                    )
                ),
                composer, 1572870, 18
            )
            // This balances the root column's j() opened at the top.
            composer.g()
        } else {
            // This runs when composer.A returns false, and none of the layout above is emitted in
            // that pass.
            composer.skipToGroupEnd()
        }
    }
}
