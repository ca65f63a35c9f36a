/*
 * Emits one menu entry per DropdownOption, in list order. Each entry gets an InfoRowContent body,
 * the option's enabled flag, and a DismissAction built from its index, menuState and onItemClick.
 */
package app.compress

import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import app.model.SettingsDropdownModel
import app.material.u_2
import r0.w_2

internal class DropdownItemsContent(
    private val items: ArrayList<DropdownOption>,
    private val onItemClick: (CompressSettings) -> CompressSettings,
    private val menuModel: SettingsDropdownModel,
    private val menuState: MutableState<Boolean>
) : (y_2, m_2, Int) -> Unit {
    override fun invoke(
        scope: y_2,
        composer: m_2,
        changed: Int
    ) {
        // A gets bit 0 of changed and a flag that is true unless changed and 17 equals 16; when A
        // returns false, k() runs instead of any item.
        if (composer.A(changed and 1, changed and 17 != 16)) {
            items.forEachIndexed { index, itemData ->
                val enabled: Boolean = itemData.enabled

                val content = w_2.c(-1073638976, composer, InfoRowContent(itemData, menuModel))

                // A new DismissAction is built and stored with B only if o(onItemClick) or
                // s(index) reports true, or G() returns the m_2.a_2.a marker; otherwise the action
                // from G() is reused.
                val invalid = composer.o(onItemClick) or composer.s(index)
                var onClick = composer.G()
                if (invalid || onClick === m_2.a_2.a) {
                    onClick = DismissAction(index, menuState, onItemClick)
                    composer.B(onClick)
                }

                u_2.b(content, onClick as () -> Unit, null, enabled, null, null, composer, 6, 476)
            }
        } else composer.k()
    }
}
