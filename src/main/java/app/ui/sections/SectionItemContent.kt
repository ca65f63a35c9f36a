/*
 * Renders one lazy-list item as a rounded card. The card is a full-width row: on the left, a
 * weighted column holds a title and a formatted path line; on the right, the path is joined with
 * translated text. A spacer follows the row. Layout nodes are emitted directly on the Composer.
 * Each node is started, then created or reused, given its measure policy, locals, key hash and
 * modifier, and closed with endNode, with the column nested inside the row. An outline in
 * accentColor is added only while Remotes.adsEnabled is true.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.compose.checks.InlineChecks
import app.compose.lambdas.MediaDecoderSupport
import app.compose.lambdas.VerticalSpacer
import app.dispatch.TextHelper
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.functions.AlignModifier
import app.functions.BlinkModifiers
import app.material.TextComposables
import app.material.CaptionFontWeight
import app.providers.StringResources
import app.remotes.Remotes
import app.ui.captions.Border
import app.ui.theme.AppTheme
import kotlin.jvm.functions.Function3
import kotlin.Unit

/**
 * The list calls invoke once per composition of the item; accentColor is used only by the optional
 * outline, while path feeds two of the texts.
 */
class SectionItemContent(
    private val accentColor: Long,
    private val path: String
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, m: Composer, intValue: Int) {
        // Same masking as the message item: intValue 16 gives a false second argument, 17 a true
        // one; when m.A returns false, the else branch skips the whole group.
        if (m.A(intValue and 1, intValue and 0x11 != 16)) {
            // Starts as the empty Modifier, so with the flag off then(modifier) adds nothing.
            var modifier: Modifier = Modifier

            // A full-width card-colored background using a Border.rounded value of 10 scaled dp.
            val background = AlignModifier.background(
                modifier.fillMaxWidth(1f), AppTheme.colors().cardBackground, Border.rounded(scaledDp(10, m, 6))
            )

            // The flag is read on each composition. Both branches call m.p with their own key and
            // then m.m, so the call sequence has the same shape either way.
            if (Remotes.adsEnabled) {
                m.p(383242751)
                val colorScheme = Border.rounded(scaledDp(10, m, 6))
                // Wraps the empty modifier with BlinkModifiers.border, passing 1 and accentColor,
                // built from the same Border.rounded call and size as the background.
                modifier = BlinkModifiers.border(1, accentColor, colorScheme, modifier)
                m.m()
            } else {
                m.p(383246795)
                m.m()
            }

            // Order matters: background, then the optional border, then 12 horizontal and 10
            // vertical scaled dp of padding, so the padding sits inside both.
            val content: Modifier =
                background.then(modifier).padding(horizontal = scaledDp(12, m, 6), vertical = scaledDp(10, m, 6))
            
            // Row node
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, m, 48)
            // The key hash, current locals and materialized modifier are captured before the node
            // starts, then written onto it below.
            val hashCode = m.d().hashCode()
            val scope = m.currentCompositionLocalMap
            val materialized = m.materialize(content)
            
            val factory = ComposeUiNode.Constructor
            if (m.applier == null) invalidApplier()
            m.startReusableNode()
            // A node is constructed only while inserting; on recomposition the existing node is
            // reused.
            if (m.inserting) m.createNode(factory) else m.useNode()
            
            // Properties are written in a fixed order: measure policy, locals, key hash, then
            // modifier.
            Q1_2.c(m, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Q1_2.c(m, scope, ComposeUiNode.SetResolvedCompositionLocals)
            Q1_2.a(m, hashCode, ComposeUiNode.SetCompositeKeyHash)
            Q1_2.b(m, ComposeUiNode.k)
            Q1_2.c(m, materialized, ComposeUiNode.SetModifier)

            if (!(1f > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true makes the column take all the width left after the trailing
            // text is measured.
            val weight = LayoutWeightElement(1f, true)
            
            // Column node, weighted to fill the rest of the row
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, m, 0)
            // The column is a separate node, so it captures its own hash, locals and modifier.
            val hashCode1 = m.d().hashCode()
            val scope1 = m.currentCompositionLocalMap
            val weighted = m.materialize(weight)
            
            if (m.applier == null) invalidApplier()
            m.startReusableNode()
            if (m.inserting) m.createNode(factory) else m.useNode()
            
            Q1_2.c(m, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Q1_2.c(m, scope1, ComposeUiNode.SetResolvedCompositionLocals)
            MediaDecoderSupport.setupItemLayout(hashCode1, m, ComposeUiNode.SetCompositeKeyHash, m, ComposeUiNode.k)
            Q1_2.c(m, weighted, ComposeUiNode.SetModifier)

            // The title sits above the formatted path, following the column's Top and Start
            // arrangement.
            val title = StringResources.text(m, 2131952998)
            val titleSize = scaledSp(11, m, 6)
            val titleColor = AppTheme.colors().primaryText
            val titleWeight = CaptionFontWeight.title
            TextComposables.text(title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, m, 1572864, 0, 262058)
            
            // path is the only format argument.
            val pathLabel = StringResources.formatted(2131952988, arrayOf(path), m)
            TextComposables.text(pathLabel, null, AppTheme.colors().secondaryText, scaledSp(9, m, 6), null, CaptionFontWeight.detail, null, 0L, null, null, 0L, 0, false, 0, 0, null, m, 1572864, 0, 262058)
            // End of Column
            m.endNode()
            
            val translation = StringResources.text(m, 2131953400)
            // Passes path, "/" and the translated text to TextHelper.concat3; the result is the
            // row's trailing label, placed after the column closes.
            val combinedPath = TextHelper.concat3(path, "/", translation)
            TextComposables.text(combinedPath, null, AppTheme.colors().primaryText, scaledSp(10, m, 6), null, CaptionFontWeight.title, null, 0L, null, null, 0L, 0, false, 0, 0, null, m, 1572864, 0, 262058)
            
            // End of Row
            m.endNode()
            
            // A 14 scaled dp gap separates this card from the next item.
            VerticalSpacer(scaledDp(14, m, 6), m, 0)
        } else {
            // Nothing is emitted when m.A returns false.
            m.skipToGroupEnd()
        }
    }
}
