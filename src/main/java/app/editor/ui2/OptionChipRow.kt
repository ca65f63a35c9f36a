/*
 * Draws one category as a rounded row whose background color comes from catColor. Each of the
 * category's transitions becomes a tile whose click action reports the transition name and the
 * current itemState value to onOptionClick. Each tile sits in its own box node inside the row node
 * and is keyed by its name, so it keeps its state when the list reorders. A thin divider is drawn
 * after every tile except the last. A tile is marked selected when its name equals selectedName,
 * unless selectedName is "None".
 */
package app.editor.ui2

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import app.talnedor.processors.scaledDpInt
import app.measurement.Color2
import app.measurement.ColorUtils
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.tagged
import kotlin.collections.emptyList

// Lazy list item content: a row of the category's transitions with dividers between them.
class OptionChipRow(
    @JvmField val items: List<TransitionCategory>,
    @JvmField val selectedName: String?,
    @JvmField val onOptionClick: (String, Float) -> Unit,
    @JvmField val itemState: FloatState
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The change bits follow the same scheme as the category tile: lazyItemScope uses bits 1-2
        // and index uses bits 4-6, and the body is skipped only when the masked value is 146.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
        } else {
            val category = items[index]
            composer.startReplaceableGroup(1231689456)
            // A null catColor falls back to the fixed hex string, and a null transitions list
            // draws an empty row; Color.parseColor throws IllegalArgumentException for a string it
            // cannot parse.
            val rawColor = category.catColor ?: "#aecece"
            val transitions = category.transitions ?: emptyList()
            val color = ColorUtils.toComposeColor(Color.parseColor(rawColor))
            val sheetShape = RoundedCornerShape(scaledDpInt(12, composer, 6))
            val bgModifier = Modifier.background(color, sheetShape)
            val rowModifier = tagged(bgModifier, composer, 12, 6)
            val rowPolicy =
                rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val compositeHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val nodeFactory = ComposeUi.ComposeNodeFactory
            if (composer.applier == null) {
                invalidApplier()
            }
            // When inserting, a new row node is created; on recomposition the node already in this
            // slot is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Q1_2.c(composer, rowPolicy, ComposeUi.SetMeasurePolicy)
            Q1_2.c(composer, localMap, ComposeUi.SetLocalMap)
            Q1_2.a(composer, compositeHash, ComposeUi.SetCompositeKeyHash)
            Q1_2.b(composer, ComposeUi.SetModifier)
            Q1_2.c(composer, materialized, ComposeUi.SetModifierNode)
            composer.startReplaceableGroup(-1861557821)
            for ((i0, option) in transitions.withIndex()) {
                val name = option.name
                // Example: with selectedName "None", no tile is selected even if a transition is
                // named "None"; with selectedName null, a tile whose name is null counts as
                // selected.
                val isSelected = (selectedName != "None") && (name == selectedName)
                // The key is the transition name, or the loop index as a string when the name is
                // null, so a tile follows its transition rather than its position.
                composer.startMovableGroup(1575510045, name ?: i0.toString())
                val itemModifier = l0_2.a(Modifier, IntrinsicSize.Min)
                val itemPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeHashInner = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val localMapInner = composer.currentCompositionLocalMap
                val materializedInner =
                    composer.materialize(itemModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Q1_2.c(composer, itemPolicy, ComposeUi.SetMeasurePolicy)
                Q1_2.c(composer, localMapInner, ComposeUi.SetLocalMap)
                Q1_2.a(
                    composer,
                    compositeHashInner,
                    ComposeUi.SetCompositeKeyHash
                )
                Q1_2.b(composer, ComposeUi.SetModifier)
                Q1_2.c(composer, materializedInner, ComposeUi.SetModifierNode)
                val title = name ?: ""
                val img = option.assetPath
                val thumb = option.thumbnailLink
                // The click action is rebuilt only when name or onOptionClick changes. itemState
                // is not compared, but ValueCallbackAction reads floatValue at click time, so the
                // cached action still reports the latest value.
                val changedLabel = composer.changed(name)
                var changedAll = changedLabel or (composer.changed(onOptionClick))
                var stableClick = composer.rememberedValue()
                if (changedAll || stableClick == Composer.Empty) {
                    stableClick =
                        ValueCallbackAction(name, onOptionClick, itemState)
                    composer.updateRememberedValue(stableClick)
                }
                val itemClick = stableClick as () -> Unit
                OptionTile.tile(
                    title, img, thumb, isSelected, itemClick, composer,
                    0
                )
                // Dividers sit between tiles only. With three transitions, lastIndex is 2, so
                // tiles 0 and 1 get a divider and tile 2 does not. The divider is a box aligned
                // center-start and filled with white at 20% alpha.
                if (i0 < transitions.lastIndex) {
                    composer.startReplaceableGroup(-1661253052)
                    val divAlign = Alignment.CenterStart
                    val divColor = Color2.alpha(0.2f, Color2.White)
                    val divMod = with(BoxScopeInstance) { Modifier.align(divAlign) }
                    val widthed = c1_2.r(divMod, 1)
                    val heighted = c1_2.c(widthed, 1f)
                    val fillTop = heighted.background(
                        divColor, RectangleShape
                    )
                    Box(fillTop, composer, 0)
                } else {
                    // An empty group keeps the groups balanced with the single endReplaceableGroup
                    // that follows both branches.
                    composer.startReplaceableGroup(-1674055990)
                }
                composer.endReplaceableGroup()
                // Groups and nodes close in reverse order of opening: the tile box node, then the
                // movable group; after the loop come the replaceable group, the row node and the
                // outer group.
                composer.endNode()
                composer.endMovableGroup()
            }
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
        }
    }
}
