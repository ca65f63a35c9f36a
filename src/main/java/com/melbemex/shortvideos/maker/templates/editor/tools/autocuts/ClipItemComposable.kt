/*
 * Draws one row of a lazy list of mini templates. It looks up the clip by index, derives whether
 * the clip is selected, and builds busy-guarded select and action callbacks before calling
 * MiniTemplateItem. All three helpers are kept in the composer's remembered slots and rebuilt only
 * when their inputs change. The shared busy and selectedId states link every row to one selection,
 * so choosing a clip updates the highlight on every row.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets.MiniTemplateItem

internal class ClipItemComposable(
    private val items: List<MiniTemplate>,
    private val busy: MutableState<Boolean>,
    private val onSelect: (String) -> Unit,
    private val onAction: () -> Unit,
    private val selectedId: MutableState<String>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Change-tracking bits for the item scope and the index
        var dirty = changed
        // If the caller passes no change information for a parameter, the composer is asked
        // directly and the answer is folded into dirty.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The body runs unless both parameters are reported unchanged and the composer allows
        // skipping; in that case the group is skipped as a whole.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Throws if index is outside items, so the list's item count must match items.size.
            val clip = items[index]

            composer.startReplaceableGroup(-596435874)

            // Remembered slots are read in call order, so these three remember blocks must keep
            // this order. The selection check is rebuilt only for a new templateId.
            val clipChanged = composer.changed(clip.templateId)
            var isSelectedState = composer.rememberedValue()
            if (clipChanged || isSelectedState === Composer.Empty) {
                isSelectedState =
                    derivedStateOf(
                        IsSelectedCheck(
                            clip = clip,
                            selectedId = selectedId,
                        ),
                    )
                composer.updateRememberedValue(isSelectedState)
            }
            @Suppress("UNCHECKED_CAST")
            val isSelected = (isSelectedState as State<Boolean>).value

            // The callback is rebuilt when busy or onSelect is a different instance. It reads busy
            // at click time, so picks made while busy are ignored.
            val selectInvalid = composer.changed(busy) or composer.changed(onSelect)
            var onSelectThis = composer.rememberedValue()
            if (selectInvalid || onSelectThis === Composer.Empty) {
                onSelectThis = SelectClipCallback(busy, selectedId, onSelect)
                composer.updateRememberedValue(onSelectThis)
            }

            // Rebuilt on the same terms as the select callback, so the row action is also ignored
            // while busy is true.
            val actionInvalid = composer.changed(busy) or composer.changed(onAction)
            var actionThis = composer.rememberedValue()
            if (actionInvalid || actionThis === Composer.Empty) {
                actionThis = GuardedAction(busy, onAction)
                composer.updateRememberedValue(actionThis)
            }

            @Suppress("UNCHECKED_CAST")
            MiniTemplateItem(
                clip,
                isSelected,
                onSelectThis as (String) -> Unit,
                actionThis as () -> Unit,
                composer,
                0,
            )

            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
