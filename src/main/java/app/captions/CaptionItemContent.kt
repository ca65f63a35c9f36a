/*
 * Draws one entry of a selectable list of caption formats: the value at the given index is cast to
 * CaptionFormat and shown as a bordered, padded box holding its label. The entry equal to
 * captionFormat gets an accent border, a tinted background and a different font weight. A click
 * runs an ApplyTextFormatAction for the view model and that format, cached through composer.G and
 * composer.B. Groups and the layout node are opened on the composer in order and closed in reverse
 * before returning.
 */
package app.captions

import androidx.compose.runtime.m_2
import app.talnedor.processors.ScreenDimensionsKt
import app.compose.lambdas.GifComposablesKt
import app.ui.theme.AppColors
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import app.material.g5_2

/**
 * Each invocation draws the item at index, and funcValues must hold a CaptionFormat there or the
 * cast throws.
 */
class CaptionItemContent(private val funcValues: List<*>,
                           private val captionFormat: CaptionFormat,
                           private val colors: AppColors,
                           private val viewModel: CaptionsViewModel): (M.v_2, Int, m_2, Int) -> Unit {
    override fun invoke(
        itemScope: M.v_2,
        index: Int,
        composer: m_2,
        changed: Int
    ) {
        val orange = colors.accent
        // The composer compares itemScope (4 for changed, 2 for same) only when bits 6 of changed
        // are clear, and compares index (32 for changed, 16 for same) only when bits 0x30 are
        // clear.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.o(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.s(index)) 32 else 16)
        }
        // The body runs when composer.A returns true, given bit 1 of dirty and whether dirty
        // masked with 0x93 differs from 146; otherwise composer.k() skips the item.
        if (composer.A(dirty and 1, (dirty and 0x93) != 146)) {
            val format = funcValues[index] as CaptionFormat
            composer.p(-1086796536)
            val isSelected = format == captionFormat

            val contentSpacing =
                ComposeTextUtils.modifierWithPadding(
                    androidx.compose.foundation.layout.c1_2.e(w0.l_2.a_2.b, 1f),
                    composer, 8, 6
                )

            val borderWidth = if (isSelected) {
                composer.p(-173597285)
                val width = ScreenDimensionsKt.scaledDp(1.5f, composer, 6)
                composer.m()
                width
            } else ComposeFloatLogUtils.measureFloat(composer, -173596933, 1, composer, 6)

            val mod1 = E.w_2.a(
                borderWidth,
                if (isSelected)
                    orange
                else D0.A_2.c(0.3f, colors.outline),
                Q.f_2.b(ScreenDimensionsKt.scaledDp(8, composer, 6)), contentSpacing)
            val boxMod = E.p_2.b(
                mod1,
                if (isSelected)
                    D0.A_2.c(0.1f, orange)
                else D0.A_2.m
                , D0.e0_2.a)
            // The stored click action is reused unless viewModel or format.ordinal changed or the
            // slot holds the empty marker m_2.a_2.a, so recomposition does not rebuild it.
            val k = composer.I(viewModel) or composer.s(format.ordinal)
            var v = composer.G()
            if(k || v == m_2.a_2.a) {
                val updateCaptionFormat = ApplyTextFormatAction(viewModel, format)
                v = updateCaptionFormat
                composer.B(updateCaptionFormat)
            }

            val clickableMod = GifComposablesKt.debouncedClickable(
                boxMod, 0L, v as Function0<Unit>, composer, 0, 3)
            val padVt = ScreenDimensionsKt.scaledDp(10, composer, 6)
            val paddedMod = androidx.compose.foundation.layout.I0_2.g(
                clickableMod,
                ScreenDimensionsKt.scaledDp(6, composer, 6),
                padVt
            )

            val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
            val compositeKeyHash = composer.d().hashCode()
            val localMap = composer.e()
            val materialized = w0.i_2.c(composer, paddedMod)
            val nodeFactory = U0.g_2.a_2.b_4
            // A null composer.x() aborts before any node is emitted.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            // composer.v() chooses between creating a node from nodeFactory and calling
            // composer.f(); the Q1_2 setters must follow either path.
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
            androidx.compose.runtime.Q1_2.c(composer, localMap, U0.g_2.a_2.f_4)
            androidx.compose.runtime.Q1_2.a(composer, compositeKeyHash, U0.g_2.a_2.j)
            androidx.compose.runtime.Q1_2.b(composer, U0.g_2.a_2.k)
            androidx.compose.runtime.Q1_2.c(composer, materialized, U0.g_2.a_2.d_4)

            val label = format.label
            val fontSize = ScreenDimensionsKt.scaledSp(8, composer, 6)
            val fontWeight = if (isSelected) i1.D_2.k else i1.D_2.i
            g5_2.b(label, null, if (!isSelected) colors.text else orange, fontSize, null, fontWeight, null, 0L, null,
                q1.h_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261034)
            // This closes the node opened by composer.j(), then the group opened by
            // composer.p(-1086796536).
            composer.g()
            composer.m()
        } else {
            composer.k()
        }
    }
}
