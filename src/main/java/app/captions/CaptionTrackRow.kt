/*
 * Draws one cell of a caption-style picker: a rounded, bordered, clickable column that holds a
 * preview box and the style's display name. The four invoke arguments are cast to an item scope,
 * an index, a composer and a change bitmask, and that bitmask decides whether the body runs or is
 * skipped. The selected cell gets an accent border and a different text weight and colour. A tap
 * runs a StyleSelectAction, which writes this style onto the current track.
 */
package app.captions

import androidx.compose.runtime.Q1_2
import app.talnedor.processors.ScreenDimensionsKt
import app.material.TextComposables
import app.measurement.ColorAlpha
import app.measurement.Shapes
import app.ui.theme.AppColors
import clipping.ClipModifiers
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionRendererKt
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import decoration.BackgroundModifiers
import decoration.BorderModifiers
import enums.CaptionList
import node.UiNode
import shapes.RoundedShapes
import sizing.SizeModifiers
import ui.Modifier2
import ui.ModifierMaterializer
import uihelpers.ClickModifiers
import uihelpers.NodeUpdaters
import uihelpers.SpacerModifiers

class CaptionTrackRow(styles: CaptionList,
                      val selectedStyle: CaptionStyle,
                      val colors: AppColors,
                      val viewModel: CaptionsViewModel,
                      val style: List<*>) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Read by the item index in invoke, and each element is cast to CaptionStyle, so any other
     * element type throws ClassCastException.
     */
    val styles: List<*> = styles

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val itemScope = p1 as M.v_2
        // An index outside styles makes styles.get throw IndexOutOfBoundsException.
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.m_2
        val changed = (p4 as Number).toInt()
        val colors = this.colors
        val accent = colors.accent
        // The masks 6 and 0x30 of changed carry the state of itemScope and of index. A group left
        // at 0 is filled in here, with 4 or 2 from the check on itemScope and 32 or 16 from the
        // check on index. Example: changed 0, a false itemScope check and a true index check give
        // dirty = 2 or 32 = 34.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.o(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.s(index)) 32 else 16
        }
        // With dirty 34, dirty and 0x93 is 2, not 146, so the second argument is true. It can
        // equal 146 only when changed supplies bit 0x80 along with 0x10 and 0x02. When A returns
        // false, k runs instead of the body.
        if (composer.A(dirty and 1, (dirty and 0x93) != 146)) {
            val captionStyle = styles.get(index) as CaptionStyle
            composer.p(-828082161)
            val isSelected = captionStyle === selectedStyle
            val cornerShape = RoundedShapes.rounded(ScreenDimensionsKt.scaledDp(6, composer, 6))
            val emptyModifier = Modifier2.ModifierChainBuilder.EMPTY
            val clipped = ClipModifiers.clip(emptyModifier, cornerShape)
            // A selected cell gets a 2-unit accent border and the others a 1-unit outline at 30%
            // alpha. The border's corner radius is 8 while the clip uses 6, and the fill is the
            // surface colour at 50% alpha.
            val decorated = BackgroundModifiers.background(
                BorderModifiers.border(
                    if (isSelected) GroupedDimensions.scaledDp(composer, -165253413, 2, composer, 6)
                    else GroupedDimensions.scaledDp(composer, -165253061, 1, composer, 6),
                    if (isSelected) accent else ColorAlpha.withAlpha(0.3f, colors.outline),
                    RoundedShapes.rounded(ScreenDimensionsKt.scaledDp(8, composer, 6)),
                    clipped
                ),
                ColorAlpha.withAlpha(0.5f, colors.surface),
                Shapes.rectangle
            )
            val viewModel = this.viewModel
            val inputsChanged = composer.I(viewModel) or composer.s(captionStyle.ordinal)
            var onSelect = composer.G()
            // A new StyleSelectAction is built and stored with B only when the view model or the
            // style's ordinal changed, or when the value from G is the m_2.a_2.a object. Otherwise
            // the stored action is reused across recompositions.
            if (inputsChanged || onSelect === androidx.compose.runtime.m_2.a_2.a) {
                onSelect = StyleSelectAction(viewModel, captionStyle)
                composer.B(onSelect)
            }
            val clickable = ClickModifiers.clickable(decorated, 0L, onSelect as Function0<*>, composer, 0, 3)
            val verticalPadding = ScreenDimensionsKt.scaledDp(6, composer, 6)
            val padded = androidx.compose.foundation.layout.I0_2.g(clickable,
                ScreenDimensionsKt.scaledDp(4, composer, 6), verticalPadding)
            val columnPolicy = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.e, w0.d_2.a_2.n, composer, 54)
            val columnHash = composer.d().hashCode()
            val columnLocals = composer.e()
            val columnModifier = ModifierMaterializer.materialize(composer, padded)
            val nodeFactory = UiNode.Factory.nodeFactory
            // When x() returns null, i_2.b() is called and a NullPointerException is thrown before
            // any node is set up.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            // K receives nodeFactory when v() is true, and f() is called otherwise. In both cases
            // the Q1_2 calls then apply the measure policy, locals, hash, attach hook and
            // modifier, in that order.
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            val setMeasurePolicy = UiNode.Factory.setMeasurePolicy
            Q1_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Factory.setLocalMap
            Q1_2.c(composer, columnLocals, setLocalMap)
            val setCompositeKeyHash = UiNode.Factory.setCompositeKeyHash
            Q1_2.a(composer, columnHash, setCompositeKeyHash)
            val onAttach = UiNode.Factory.onAttach
            Q1_2.b(composer, onAttach)
            val setModifier = UiNode.Factory.setModifier
            Q1_2.c(composer, columnModifier, setModifier)
            val boxModifier = SizeModifiers.scaledSize(32, composer, 6, emptyModifier, 1.0f)
            val boxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
            val boxHash = composer.d().hashCode()
            val boxLocals = composer.e()
            val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, boxPolicy, setMeasurePolicy)
            Q1_2.c(composer, boxLocals, setLocalMap)
            NodeUpdaters.setHashAndAttach(boxHash, composer, setCompositeKeyHash, composer, onAttach)
            Q1_2.c(composer, boxMaterialized, setModifier)
            CaptionRendererKt.preview(captionStyle, style, null, composer, 0, 12)
            composer.g()
            androidx.compose.foundation.layout.e1_2.a(composer,
                SpacerModifiers.spacing(composer, 6, composer, 6, emptyModifier))
            val label = captionStyle.displayName
            val fontSize = ScreenDimensionsKt.scaledSp(9, composer, 6)
            val fontWeight = if (isSelected) i1.D_2.l else i1.D_2.j
            // The text colour is the accent when the cell is selected and secondaryText otherwise,
            // at a scaled font size of 9.
            TextComposables.text(label, null, if (!isSelected) colors.secondaryText else accent, fontSize, null,
                fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262058)
            composer.g()
            composer.m()
        } else {
            composer.k()
        }
        return Unit
    }
}
