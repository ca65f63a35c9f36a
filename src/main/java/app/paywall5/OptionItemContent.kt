package app.paywall5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.inapp.models.InAppOptionModel
import app.paywall8.InAppOptionCard
import app.paywall8.InAppOptionCompact
import app.remotes.Remotes
import kotlin.Unit
import kotlin.jvm.functions.Function4

/**
 * OptionItemContent - Composable for individual option item
 *
 * Renders a pricing option card with selection state.
 */
class OptionItemContent(
    val options: List<InAppOptionModel>,
    val selectedIndex: MutableIntState
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var modifiedChanged = changed

        // When the caller gave no stability bits for item, it is compared here: 4 means changed, 2
        // means unchanged.
        if ((changed and 6) == 0) {
            modifiedChanged = modifiedChanged or (if (composer.changed(item)) 4 else 2)
        }
        // The same check for index uses bits 16/32: 32 means changed, 16 means unchanged.
        if ((changed and 48) == 0) {
            modifiedChanged = modifiedChanged or (if (composer.changed(index)) 32 else 16)
        }

        // Mask 147 covers the force bit plus the flag pairs. 146 = 2 + 16 + 128 means everything
        // is unchanged, so the body is skipped.
        if (composer.shouldExecute((modifiedChanged and 147) != 146, modifiedChanged and 1)) {
            // This throws when index is beyond the list.
            val option = options[index]
            val isSelected = selectedIndex.intValue == index

            composer.startReplaceableGroup(1291074238)

            val useCompactLayout = Remotes.useCompactLayout

            // Each branch opens its own replaceable group. Toggling Remotes.useCompactLayout
            // therefore never reuses the other branch's remembered action.
            if (useCompactLayout) {
                composer.startReplaceableGroup(1291110724)
                // The select action is recreated only when the index changes
                val indexChanged = ((modifiedChanged and 112) xor 48) > 32 && composer.changed(index) ||
                    (modifiedChanged and 48) == 32
                // indexChanged is true when index was flagged changed (32), or when it was
                // unflagged and differs from the stored value. The stored lambda captures index,
                // so it must be rebuilt.
                var selectAction = composer.rememberedValue()
                if (indexChanged || selectAction === Composer.Empty) {
                    // Writing selectedIndex recomposes every item that reads it, which moves the
                    // highlight.
                    selectAction = { selectedIndex.intValue = index }
                    composer.updateRememberedValue(selectAction)
                }
                InAppOptionCompact(
                    model = option,
                    isSelected = isSelected,
                    onOptionSelected = selectAction as () -> Unit,
                    composer = composer,
                    changed = 0
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1291417314)
                // The select action is recreated only when the index changes
                val indexChanged = ((modifiedChanged and 112) xor 48) > 32 && composer.changed(index) ||
                    (modifiedChanged and 48) == 32
                var selectAction = composer.rememberedValue()
                if (indexChanged || selectAction === Composer.Empty) {
                    selectAction = { selectedIndex.intValue = index }
                    composer.updateRememberedValue(selectAction)
                }
                InAppOptionCard(
                    model = option,
                    isSelected = isSelected,
                    onClick = selectAction as () -> Unit,
                    composer = composer,
                    changed = 0
                )
                composer.endReplaceableGroup()
            }

            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
