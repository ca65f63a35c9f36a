/*
 * Draws one selectable category tile in a lazy list. It reads the TransitionCategory at the given
 * index and styles the tile as selected when selectedIndexState holds that index. It also attaches
 * a remembered click action built from onItemSelected, selectionHandler and the index. The tile is
 * a centered box node that holds the category label. Recomposition is skipped when the scope and
 * index are reported unchanged, and the click action is rebuilt only when one of its inputs
 * changes.
 */
package app.editor.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.functions.BlinkModifiers
import app.material.TextComposables
import app.measurement.Color2
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope

// Lazy list item content for a category tab; the item at selectedIndexState is drawn as selected.
class EffectListItemContent(
    @JvmField val items: List<Any?>,
    @JvmField val onItemSelected: CoroutineScope,
    @JvmField val selectionHandler: LazyListState,
    @JvmField val selectedIndexState: State<Int>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits 1-2 of dirty track lazyItemScope (4 means changed, 2 means same) and bits 4-6 track
        // index (32 changed, 16 same); the composer is asked only when the caller left those bits
        // at zero.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when the masked bits equal 146, that is bits 2, 16 and 128 set
        // and bit 1 clear, so both inputs count as unchanged and no run is forced.
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
        } else {
            // items[index] throws for an index out of range, and the cast throws if that slot
            // holds anything but a TransitionCategory.
            val item = items[index] as TransitionCategory
            composer.startReplaceableGroup(32804143)
            val isSelected = (selectedIndexState.value == index)
            composer.startReplaceableGroup(2079273849)
            val sheetShape = RoundedCornerShape(scaledDpInt(16, composer, 6))
            val baseTileModifier = Modifier.clip(sheetShape)
            // A selected tile gets a flat selectedBackground fill inside the clipped shape; any
            // other tile gets the blink modifier with the text color at 30% alpha, the value 1 and
            // a newly built rounded shape scaled from 16.
            val tileModifier = if (isSelected) {
                composer.startReplaceableGroup(2104812989)
                composer.endReplaceableGroup()
                baseTileModifier.background(
                    AppTheme.getThemeStyle().selectedBackground,
                    RectangleShape
                )
            } else {
                composer.startReplaceableGroup(2104944305)
                val softWhite = Color2.alpha(0.3f, AppTheme.getThemeStyle().textColor)
                val resolved = BlinkModifiers.blink(
                    1,
                    softWhite,
                    RoundedCornerShape(scaledDpInt(16, composer, 6)),
                    baseTileModifier
                )
                composer.endReplaceableGroup()
                resolved
            }
            composer.endReplaceableGroup()
            val scope = onItemSelected
            var handlerChanged = composer.changedInstance(scope)
            val launcherArg = selectionHandler
            handlerChanged = handlerChanged or composer.changed(launcherArg)
            // composer.changed(index) is consulted only when the index bits are neither 16 nor 32:
            // 16 xor 48 gives 32 and 32 xor 48 gives 16, neither above 32, while 0 gives 48. With
            // the next check, the launcher is rebuilt when the scope, the list state or the index
            // changes.
            val indexFrozen = ((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)
            var handlerInvalid = handlerChanged or indexFrozen
            handlerInvalid = handlerInvalid or ((dirty and 0x30) == 32)
            var cachedClick = composer.rememberedValue()
            // Composer.Empty marks a slot that was never filled, so the first composition always
            // creates the launcher.
            if (handlerInvalid || cachedClick == Composer.Empty) {
                cachedClick = ScrollToIndexLauncher(onItemSelected, selectionHandler, index)
                composer.updateRememberedValue(cachedClick)
            }
            val clickableTile = tileModifier.clickable(
                onClick = cachedClick as () -> Unit
            )
            val columnModifier = clickableTile.padding(
                scaledDpInt(16, composer, 6),
                scaledDpInt(6, composer, 6)
            )
            val columnPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUi.ComposeNodeFactory
            if (composer.applier == null) {
                invalidApplier()
            }
            // When inserting, a fresh node is created from the factory; otherwise the node already
            // in this slot is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Q1_2.c(composer, columnPolicy, ComposeUi.SetMeasurePolicy)
            Q1_2.c(composer, localMap, ComposeUi.SetLocalMap)
            Q1_2.a(composer, compositeHash, ComposeUi.SetCompositeKeyHash)
            Q1_2.b(composer, ComposeUi.SetModifier)
            Q1_2.c(composer, materialized, ComposeUi.SetModifierNode)
            // A null categoryName shows an empty label, and the selected tile draws it in bold.
            val label = item.categoryName ?: ""
            val labelWeight = if (isSelected) FontWeights.Bold else FontWeights.Normal
            val labelColor = AppTheme.getThemeStyle().textColor
            TextComposables.Text(
                label, null, labelColor, scaledSp(12, composer, 6), null,
                labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 262058
            )
            composer.endNode()
            composer.endReplaceableGroup()
        }
    }
}
