/*
 * Draws the header above the recent projects inside a Compose composer. It builds a padded
 * modifier and a measure policy, writes them into the composer, then emits two texts: the
 * recent-projects title and the projects-count placeholder. All sizes go through scaledDpInt or
 * scaledSp, and colours come from the current AppTheme style. When the composer check fails,
 * nothing is drawn and k runs instead.
 */
package app.dashboard.projects

import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.i_2
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import app.material.g5_2
import kotlin.jvm.functions.Function3

object ProjectsHeaderContent : Function3<M.v_2, Composer, Int, Unit> {
    override fun invoke(item: M.v_2, composer: Composer, changed: Int) {
        // Both arguments to A come from the changed flags: bit 1, and whether the bits under 0x11
        // differ from 16. When A returns false, the else branch at the end runs and the body is
        // skipped.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            // The scaled 16 and 8 fill the third and fifth slots of the heading modifier, and 0.0f
            // fills the other two sides.
            val onError = scaledDpInt(16, composer, 6)
            val onErrorContainer = scaledDpInt(8, composer, 6)
            val heading = I0_2.j(
                w0.l_2.a_2.b,
                0.0f,
                onError,
                0.0f,
                onErrorContainer,
                5
            )
            val measurePolicy = W0_2.a(
                c_2.a,
                w0.d_2.a_2.k,
                composer,
                48
            )
            val shadowWide = composer.d().hashCode()
            val screenPadding = composer.e()
            val processingTitle = w0.i_2.c(composer, heading)
            val nodeFactory = U0.g_2.a_2.b_4
            // A null from x stops composition here: b is called and the method throws before
            // anything is emitted.
            if (composer.x() == null) {
                i_2.b()
                throw null
            }
            composer.j()
            // Exactly one of K, given nodeFactory, or f runs before the Q1_2 writes. The writes
            // then store the measure policy, the value from e, the hash of d and the
            // heading-derived value under separate keys.
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(
                composer,
                measurePolicy,
                U0.g_2.a_2.g_4
            )
            Q1_2.c(
                composer,
                screenPadding,
                U0.g_2.a_2.f_4
            )
            Q1_2.a(
                composer,
                shadowWide,
                U0.g_2.a_2.j
            )
            Q1_2.b(
                composer,
                U0.g_2.a_2.k
            )
            Q1_2.c(
                composer,
                processingTitle,
                U0.g_2.a_2.d_4
            )
            // The same scale mode 6 goes to every scaling call below, and both g5_2.b calls pass
            // the same textChangedFlags.
            val scaleMode = 6
            val textChangedFlags = 1572864
            val text = Z0.d_2.b(composer, R.string.recent_projects)
            // The colour is read from AppTheme on every pass through this code, so the title
            // follows the style that is current at that moment.
            val onSurface = AppTheme.getThemeStyle().primaryText
            val shadowMedium = scaledSp(14, composer, scaleMode)
            // This font weight is shared by the title and the count text.
            val fontWeight = i1.D_2.l
            g5_2.b(
                text,
                null,
                onSurface,
                shadowMedium,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                textChangedFlags,
                0,
                262058
            )
            val recordButton = Z0.d_2.b(composer, R.string.projects_count_placeholder)
            val onSurfaceVariant = AppTheme.getThemeStyle().secondaryText
            val fontSizeSmall = scaledSp(8, composer, scaleMode)
            // Unlike the title, the count text gets its own modifier with a scaled 4 in its first
            // padding slot. It also passes 1 where the title passes 0, and it has different
            // trailing flag values.
            g5_2.b(
                recordButton,
                I0_2.j(
                    w0.l_2.a_2.b,
                    scaledDpInt(4, composer, scaleMode),
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                ),
                onSurfaceVariant,
                fontSizeSmall,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                composer,
                textChangedFlags,
                24576,
                245672
            )
            // The call to g comes after both texts, so both are emitted between j and g.
            composer.g()
        } else {
            composer.k()
        }
    }
}
