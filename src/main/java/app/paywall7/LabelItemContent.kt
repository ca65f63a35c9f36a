package app.paywall7

import L.e_2
import actions.OptionLabelClick
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import colors.textColor
import app.compose.lambdas.VerticalSpacer
import components.clickableModifier
import dimens.scaledDpInt
import dimens.scaledSp
import app.material.g5_2
import i1.D_2
import models.paywallTitles

class LabelItemContent(
    @JvmField val onSelect: (Boolean, Int, Boolean) -> Unit,
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val state: MutableState<Boolean>
) : (e_2, Composer, Int) -> Unit {
    override fun invoke(itemScope: e_2, composer: Composer, changed: Int) {
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            // The spacer is added before the label, so the 8-unit gap sits above it.
            VerticalSpacer(scaledDpInt(8, composer, 6), composer, 0)
            val modifier = c1_2.u(
                androidx.compose.foundation.layout.p_2.a.i(Modifier.a_2.b, w0.d_2.a_2.d),
                null,
                3
            )
            val onSelect = this.onSelect
            val onSelectChanged = composer.o(onSelect)
            var onClick = composer.rememberedValue()
            val selectedIndex = this.selectedIndex
            // The handler is rebuilt only when onSelect changed or the slot is empty. It passes 1
            // to OptionLabelClick together with state, onSelect and selectedIndex.
            if (onSelectChanged || onClick == Composer.Empty) {
                onClick = OptionLabelClick(1, state, onSelect, selectedIndex)
                composer.updateRememberedValue(onClick)
            }
            val clickable = clickableModifier(modifier, 0L, onClick as () -> Unit, composer, 0, 3)
            // selectedIndex.intValue must be a valid index into paywallTitles, or this throws
            // IndexOutOfBoundsException.
            val text = paywallTitles[selectedIndex.intValue].resolve(composer)
            val fontSize = scaledSp(10, composer, 6)
            g5_2.b(
                text, clickable, textColor, fontSize, null, D_2.i, null, 0L, null, q1.h_2(3), 0L, 0, false, 0, 0,
                null, composer, 1573248, 0, 261032
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
