/*
 * Draws the last item of the transitions row as one box whose content follows the shared Boolean
 * state. While the state is true, the box shows h0.c3_2.a at 24 scaled units in the accent colour;
 * while it is false, it shows the upload_template text. The click runs a ServiceInitAction built
 * from the view model and is enabled only while the state is false. The same state therefore both
 * switches the content and gates the click.
 */
package app.editor.ui2

import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import app.talnedor.processors.ScreenDimensionsKt
import app.dispatch.ServiceInitAction
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel

// Trailing row item: a progress indicator while the state is true, otherwise a clickable text button
class TransitionActionItem(
    private val viewModel: TransitionsViewModel,
    private val state: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit>
{
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int)
    {
        // Same mask test as the None tile: changed 0x10 makes the second argument false, and any
        // other combination of the 0x11 bits keeps it true.
        if (composer.A(changed and 1, (changed and 0x11) != 0x10))
        {
            val isSheetOpen = state
            val openTransitionSheet = viewModel
            val colorScheme = AppTheme.colors()
            // The box gets 1f and 80 scaled units, is styled through ComposeTextUtils.applyStyle,
            // and is filled with colorScheme.actionBackground.
            val uploadModifier = E.p_2.b(
                ComposeTextUtils.applyStyle(
                    c1_2.r(
                        c1_2.c(w0.l_2.a_2.b, 1f),
                        ScreenDimensionsKt.scaledDp(80, composer, 6)
                    ),
                    composer,
                    12,
                    6
                ), colorScheme.actionBackground,
                D0.e0_2.a
            )
            // Clicks are only accepted while the state is false
            val bringIntoViewRequester = !isSheetOpen.value
            val interactionSource = composer.I(openTransitionSheet)
            var ripple = composer.G()
            // ServiceInitAction(viewModel, 3) is rebuilt when composer.I(viewModel) is true or the
            // stored value equals Composer.Companion.a. Otherwise the stored action is reused.
            if (interactionSource || ripple == Composer.Companion.a)
            {
                val openAction = ServiceInitAction(openTransitionSheet, 3)
                composer.B(openAction)
                ripple = openAction
            }
            val actionModifier = E.N_2.c(
                uploadModifier,
                bringIntoViewRequester, null, null, ripple as () -> Unit, 14
            )
            val rowAlignment = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
            val rowDensity = java.lang.Long.hashCode(composer.d())
            val rowLayoutDirection = composer.e()
            val rowModifier2 = w0.i_2.c(composer, actionModifier)

            if (composer.x() == null)
            {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v())
            {
                composer.K(U0.g_2.a_2.b_4)
            }
            else
            {
                composer.f()
            }
            Q1_2.c(composer, rowAlignment, U0.g_2.a_2.g_4)
            Q1_2.c(composer, rowLayoutDirection, U0.g_2.a_2.f_4)
            Q1_2.a(composer, rowDensity, U0.g_2.a_2.j)
            Q1_2.b(composer, U0.g_2.a_2.k)
            Q1_2.c(composer, rowModifier2, U0.g_2.a_2.d_4)

            // The state is read again here, not cached. Each branch is bracketed by composer.p
            // with its own distinct integer and by composer.m.
            if (isSheetOpen.value)
            {
                composer.p(1474852202)
                h0.c3_2.a(
                    c1_2.n(
                        w0.l_2.a_2.b,
                        ScreenDimensionsKt.scaledDp(24, composer, 6)
                    ),
                    AppTheme.colors().accent, 0.0f,
                    0L, 0, 0.0f, composer, 0, 60
                )
                composer.m()
            }
            else
            {
                composer.p(1475133558)
                h0.g5_2.b(Z0.d_2.b(composer, R.string.upload_template), null,
                    AppTheme.colors().accent, ScreenDimensionsKt.scaledSp(11, composer, 6), null, i1.D_2.l, null,
                    0L, null,
                    q1.h_2(3),
                    0L, 0, false, 0, 0, null, composer,
                    1572864, 0, 0x3fbaa
                )
                composer.m()
            }
            // Pairs with composer.j() above and sits after both branches, so either content is
            // placed inside the box.
            composer.g()
        }
        else
        {
            composer.k()
        }

    }

}
