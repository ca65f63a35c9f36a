/*
 * Draws the "None" tile that leads the transitions row, and attaches a click that runs a
 * NoneSelectAction built from onSelect and listState. Inside the branch taken when composer.A
 * passes, it builds the tile modifier (size, padding, border and background) and wraps it with
 * debouncedClick. It then emits three nested layout nodes: an outer wrapper, a box holding the
 * ic_delete_custom icon, and a box holding the "NONE" label. Each node follows the same sequence
 * of a null check, composer.j(), a v()-chosen K or f call, and the property setters. The three
 * composer.g() calls then close them in reverse order.
 */
package app.editor.ui2

import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.p0_2
import app.talnedor.processors.ScreenDimensionsKt
import app.compose.lambdas.ClipSectionComposables
import app.compose.lambdas.NodeUpdaters
import app.handlers.NoneSelectAction
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils

// The "None" tile at the start of the row: an icon and a "NONE" label, outlined in the accent colour when selected
class NoneTransitionItem(
    private val selectedKey: String,
    private val onSelect: Function2<*, *, *>,
    private val listState: p0_2
) : Function3<LazyItemScope, Composer, Int, Unit>
{
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int)
    {
        // The second argument is false only when changed masked with 0x11 is exactly 0x10. For
        // example, 0x10 gives false, while 0x00, 0x01 and 0x11 give true.
        if (composer.A(changed and 1, (changed and 0x11) != 0x10))
        {
            // Selection is an exact, case-sensitive string match against the literal "None". Any
            // other selectedKey leaves the tile unhighlighted.
            val isSelected = selectedKey == "None"
            val selectNone = onSelect
            val layState = listState
            // Tile size is 60 scaled units from ScreenDimensionsKt.scaledDp. The 8 scaled units go
            // in the third float slot of I0_2.j, with zeros in the other slots.
            val tileSize = c1_2.r(
                I0_2.j(
                    c1_2.u(
                        w0.l_2.a_2.b,
                        null,
                        3
                    ),
                    0.0f,
                    0.0f, ScreenDimensionsKt.scaledDp(8, composer, 6),
                    0.0f, 11
                ),
                ScreenDimensionsKt.scaledDp(60, composer, 6)
            )
            // Border width is 2 scaled units, and 12 scaled units go to Q.f_2.b. The border colour
            // is the theme accent when isSelected and D0.A_2.m otherwise, and
            // AppColors.tileBackground is applied over the styled, bordered tile.
            val nameModifier = E.p_2.b(
                ComposeTextUtils.applyStyle(
                    E.w_2.a(
                        ScreenDimensionsKt.scaledDp(2, composer, 6),
                        if (isSelected)
                            AppTheme.colors().accent else D0.A_2.m,
                        Q.f_2.b(ScreenDimensionsKt.scaledDp(12, composer, 6)),
                        tileSize
                    ),
                    composer, 12, 6
                ), AppColors.tileBackground, D0.e0_2.a)
            // Click handler is remembered and recreated only when onSelect changes
            val bringIntoView = composer.o(selectNone)
            var rippleNode = composer.G()
            // A new NoneSelectAction(2, onSelect, listState) replaces the value from composer.G()
            // when bringIntoView is true, or when that value equals Composer.Companion.a.
            // Otherwise the earlier action is reused.
            if (bringIntoView || rippleNode == Composer.Companion.a)
            {
                val actionNode = NoneSelectAction(2, selectNone, layState)
                composer.B(actionNode)
                rippleNode = actionNode
            }
            // The click wrapper receives the bordered modifier, 200L, and rippleNode cast to () ->
            // Unit.
            val bringIntoViewRequester = ClipSectionComposables.debouncedClick(
                nameModifier, 200L,
                rippleNode as () -> Unit, composer, 48, 2
            )
            val wrapper = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.c, w0.d_2.a_2.n,
                composer, 54
            )
            // Long.hashCode folds the 64-bit value into an Int by XOR of its high and low halves,
            // so 0x1_0000_0002 gives 3. The same folding is repeated for the icon and label boxes.
            val wrapperDensity = java.lang.Long.hashCode(composer.d())
            val wrapperLayoutDirection = composer.e()
            val wrapModifier =
                w0.i_2.c(composer, bringIntoViewRequester)

            val applier = U0.g_2.a_2.b_4
            // If composer.x() returns null, i_2.b() is called and a NullPointerException is
            // thrown, so nothing below runs.
            if (composer.x() == null)
            {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            // composer.v() chooses between K(applier) and f(). The same applier serves all three
            // nodes, and both paths continue to the same setters.
            if (composer.v())
            {
                composer.K(applier)
            }
            else
            {
                composer.f()
            }
            // Setters run in this order: policy, layout direction, density hash through Q1_2.a
            // plus Q1_2.b, then modifier. The icon and label boxes use the same keys but replace
            // the Q1_2.a/Q1_2.b pair with NodeUpdaters.setHashAndApply.
            Q1_2.c(composer, wrapper, U0.g_2.a_2.g_4)
            Q1_2.c(composer, wrapperLayoutDirection, U0.g_2.a_2.f_4)
            Q1_2.a(composer, wrapperDensity, U0.g_2.a_2.j)
            Q1_2.b(composer, U0.g_2.a_2.k)
            Q1_2.c(composer, wrapModifier, U0.g_2.a_2.d_4)
            // The icon box passes 1.0f and 60 scaled units, the same 60 used for the tile itself.
            val sizeModifier = c1_2.g(
                c1_2.e(w0.l_2.a_2.b, 1.0f),
                ScreenDimensionsKt.scaledDp(60, composer, 6)
            )
            val sizePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
            val sizeDensity = java.lang.Long.hashCode(composer.d())
            val sizeLayoutDirection = composer.e()
            val sizeModifier2 = w0.i_2.c(composer, sizeModifier)

            if (composer.x() == null)
            {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v())
            {
                composer.K(applier)
            }
            else
            {
                composer.f()
            }
            Q1_2.c(composer, sizePolicy, U0.g_2.a_2.g_4)
            Q1_2.c(composer, sizeLayoutDirection, U0.g_2.a_2.f_4)
            NodeUpdaters.setHashAndApply(sizeDensity, composer, U0.g_2.a_2.j, composer, U0.g_2.a_2.k)
            Q1_2.c(composer, sizeModifier2, U0.g_2.a_2.d_4)
            // The icon is R.drawable.ic_delete_custom loaded through Z0.b_2.a, with a null content
            // description.
            E.v0_2.a(
                Z0.b_2.a(R.drawable.ic_delete_custom, composer, 0),
                null,
                c1_2.c,
                null,
                androidx.compose.ui.layout.j_2.a_2.c, 0.0f,
                null, composer, 25016, 104
            )
            // Pairs with the second composer.j(), closing the icon box before the label box is
            // opened.
            composer.g()
            // The label box uses the same 1.0f argument as the icon box, but 20 scaled units
            // instead of 60.
            val labelModifier = c1_2.g(
                c1_2.e(w0.l_2.a_2.b, 1.0f),
                ScreenDimensionsKt.scaledDp(20, composer, 6)
            )
            val labelPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
            val labelDensity = java.lang.Long.hashCode(composer.d())
            val labelLayoutDirection = composer.e()
            val labelModifier2 = w0.i_2.c(composer, labelModifier)

            if (composer.x() == null)
            {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v())
            {
                composer.K(applier)
            }
            else
            {
                composer.f()
            }
            Q1_2.c(composer, labelPolicy, U0.g_2.a_2.g_4)
            Q1_2.c(composer, labelLayoutDirection, U0.g_2.a_2.f_4)
            NodeUpdaters.setHashAndApply(labelDensity, composer, U0.g_2.a_2.j, composer, U0.g_2.a_2.k)
            Q1_2.c(composer, labelModifier2, U0.g_2.a_2.d_4)
            // The label is the fixed text "NONE" in AppColors.labelText at 9 scaled sp. It does
            // not change with isSelected; only the border shows selection.
            h0.g5_2.b("NONE", null, AppColors.labelText,
                ScreenDimensionsKt.scaledSp(9, composer, 6), null, i1.D_2.l, null, 0L, null,
                q1.h_2(3),
                0L, 0, false, 1, 0, null, composer,
                1573254, 24576, 244650
            )
            // These last two g() calls close the label box and then the outer wrapper, matching
            // the three j() calls in reverse order.
            composer.g()
            composer.g()
        }
        else
        {
            // Reached when composer.A returns false, so no modifier, action or node is built in
            // this pass.
            composer.k()
        }

    }

}
