/*
 * Renders one row of a lazy list of caption styles. `invoke` looks up the style at the given index
 * and builds a clipped, bordered and tinted card. The card's border width and color, and the
 * label's color and weight, switch on whether the style equals `selectedCaption`. It then emits a
 * layout node holding a preview box, a gap and a text label. The click lambda is kept in the
 * composer's remembered slot and rebuilt only when `onClick` or the style's ordinal changes.
 * `invoke` must run inside a composition, because every group and node it starts is closed again
 * before it returns.
 */
package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.talnedor.processors.ScreenDimensionsKt
import app.compose.lambdas.GifComposablesKt
import app.compose.lambdas.ModifierSpacing
import app.compose.lambdas.NodeUpdaters
import app.ui.modifiers.SizeModifiers
import app.ui.theme.AppColors
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionRendererKt
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle

/**
 * Holds the data that every item call reads. Implementing `Function4` lets an instance be passed
 * where a lazy list expects item content taking the scope, the index, the composer and the change
 * bits.
 */
class CaptionListItem(
    captions: CaptionList,
    val selectedCaption: CaptionStyle?,
    val theme: AppColors,
    val onClick: (CaptionStyle) -> Unit,
    val tracks: List<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Indexed directly by the item index, so the list must have at least as many entries as the
     * lazy list has items; a larger index throws from `List.get`.
     */
    val captions: List<CaptionStyle> = captions

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val theme = this.theme
        val accentColor = theme.accent

        // Recompute the dirty bits for the item scope and the index.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            // Scope bits that the caller already supplied are kept as they are, instead of asking
            // the composer again.
            changed
        }
        // Index bits work the same way: with changed = 0, dirty becomes 2 or 4 for the scope, then
        // gains 16 or 32 for the index.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }

        // Mask 0x93 keeps bits 1, 2, 16 and 128; the result equals 146 only when the scope and
        // index bits report unchanged (2 and 16), bit 128 is set and bit 1 is clear. For example,
        // dirty = 0x92 skips the body, while dirty = 0x94 recomposes it.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val captionStyle = captions[index]
            composer.startReplaceGroup(939796971)
            // A null `selectedCaption` leaves every item unselected, since no style equals null.
            val isSelected = captionStyle == selectedCaption

            // The clip uses a scaled 6 corner while the border uses a scaled 8 corner, so the two
            // outlines are not identical.
            val clipShape = RoundedCornerShape(ScreenDimensionsKt.scaledDpInt(6, composer, 6))
            val clippedModifier = Modifier.clip(clipShape)
            val cardModifier = clippedModifier
                .border(
                    if (isSelected) ComposeFloatLogUtils.measureFloat(composer, 861606274, 2, composer, 6)
                    else ComposeFloatLogUtils.measureFloat(composer, 861606626, 1, composer, 6),
                    if (isSelected) accentColor else theme.border.copy(alpha = 0.3f),
                    RoundedCornerShape(ScreenDimensionsKt.scaledDpInt(8, composer, 6))
                )
                .background(theme.background.copy(alpha = 0.5f), RectangleShape)

            val onClick = this.onClick
            // Both checks use `or` rather than `||`, so each one still runs and records its value
            // in the composer even when the first is true.
            val invalid = composer.changed(onClick) or composer.changed(captionStyle.ordinal)
            var clickAction = composer.rememberedValue()
            // `Composer.Empty` marks the first composition, when nothing has been remembered in
            // this slot yet.
            if (invalid || clickAction == Composer.Empty) {
                // The lambda captures this row's style, so a click reports the style shown here
                // rather than one looked up later.
                clickAction = { onClick(captionStyle) }
                composer.updateRememberedValue(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = GifComposablesKt.debouncedClickable(
                cardModifier,
                0L,
                clickAction as () -> Unit,
                composer,
                0,
                3
            )

            val verticalPadding = ScreenDimensionsKt.scaledDpInt(6, composer, 6)
            val paddedModifier = androidx.compose.foundation.layout.I0_2.g(
                clickableModifier,
                ScreenDimensionsKt.scaledDpInt(4, composer, 6),
                verticalPadding
            )

            // Outer layout node holding the preview box, the spacer and the label.
            val itemMeasurePolicy = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.e,
                w0.d_2.a_2.n,
                composer,
                54
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = w0.i_2.c(composer, paddedModifier)
            val nodeFactory = U0.g_2.a_2.b_4
            if (composer.applier == null) {
                androidx.compose.runtime.i_2.b()
            }
            // Opens the outer node, closed at the second `endNode` near the end; the box node
            // opened below must close first.
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = U0.g_2.a_2.g_4
            androidx.compose.runtime.Q1_2.c(composer, itemMeasurePolicy, setMeasurePolicy)
            val setLocalMap = U0.g_2.a_2.f_4
            androidx.compose.runtime.Q1_2.c(composer, localMap, setLocalMap)
            val setKeyHash = U0.g_2.a_2.j
            androidx.compose.runtime.Q1_2.a(composer, compositeKeyHash, setKeyHash)
            val updateKeyHash = U0.g_2.a_2.k
            androidx.compose.runtime.Q1_2.b(composer, updateKeyHash)
            val setModifier = U0.g_2.a_2.d_4
            androidx.compose.runtime.Q1_2.c(composer, materializedModifier, setModifier)

            // Box node showing the caption style preview.
            val previewModifier = SizeModifiers.scaledSize(32, composer, 6, Modifier, 1.0f)
            val boxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = w0.i_2.c(composer, previewModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Q1_2.c(composer, boxMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, boxLocalMap, setLocalMap)
            NodeUpdaters.applyCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, updateKeyHash)
            androidx.compose.runtime.Q1_2.c(composer, boxModifier, setModifier)
            // The preview is emitted before the box node is closed, so it becomes the box's
            // content.
            CaptionRendererKt.CaptionStylePreview(captionStyle, tracks, null, composer, 0, 12)
            composer.endNode()
            // The scaled gap separates the preview box from the label inside the outer node.
            androidx.compose.foundation.layout.e1_2.a(
                composer,
                ModifierSpacing.scaledGap(composer, 6, composer, 6, Modifier)
            )

            val label = captionStyle.label
            val fontSize = ScreenDimensionsKt.scaledSp(9, composer, 6)
            // Selected items get a different font weight and the accent color, so the choice shows
            // in the label as well as the border.
            val fontWeight = if (isSelected) i1.D_2.l else i1.D_2.j
            h0.g5_2.b(
                label,
                null,
                if (!isSelected) theme.secondaryText else accentColor,
                fontSize,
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
                0,
                0,
                262058
            )
            // Closes the outer node from `startReusableNode` above, after the box, the gap and the
            // label.
            composer.endNode()
            // Ends the replace group opened just after the style lookup, keeping start and end
            // balanced.
            composer.endReplaceGroup()
        } else {
            // Reached when the change bits show nothing relevant changed, so the previously
            // emitted content is kept.
            composer.skipToGroupEnd()
        }
    }
}
