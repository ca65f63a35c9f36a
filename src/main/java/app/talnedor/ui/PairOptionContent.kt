/*
 * Renders one labelled colour chip, chosen by index from a list of (label, colour) pairs. The
 * pair's colour becomes the chip's swatch and is matched against a SolidColor selection. Clicking
 * sends onSelect an OptionClickAction for that colour.
 */
package app.talnedor.ui

import app.editor.panel.OptionPicker
import app.imageeditor.BackgroundStyle
import androidx.compose.runtime.Composer
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

class PairOptionContent(
    private val items: List<Pair<String, Int>>,
    private val selectedOption: BackgroundStyle?,
    private val onSelect: (BackgroundStyle) -> Unit
) : Function4<L.e_2, Int, Composer, Int, Unit> {

    override fun invoke(items: L.e_2, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // The scope and the index each get their own change bits: 0x4 or 0x2 for the scope, 0x20
        // or 0x10 for the index.
        if (changed and 0x6 == 0) {
            changed =
                changed or (if (composer.changed(items)) 0x4 else 0x2)
        }

        if (changed and 0x30 == 0) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }

        var changedMasked = changed and 0x1
        val hasChanges = changed and 0x93 != 0x92
        if (!composer.A(changedMasked, hasChanges)) {
            composer.skipToGroupEnd()
            return
        }
        // Reads the constructor's list. The scope parameter named items shadows it inside this
        // method.
        val item = this@PairOptionContent.items[index]
        composer.p(-1829713427)

        val optionText = item.first
        val color = item.second

        val colorValue = D0.C_2.b(color)
        // Only a SolidColor with the same colour value counts as selected; for example, a
        // PresetImage style leaves every chip unselected.
        val isSelected = selectedOption is BackgroundStyle.SolidColor && selectedOption.color == color

        val clickLambda = composer.changed(this@PairOptionContent.onSelect) or composer.changed(color)
        var lambdaInstance = composer.rememberedValue()
        // The click handler is rebuilt only when onSelect or the colour changes, or when nothing
        // is stored yet.
        if (clickLambda || lambdaInstance === Composer.Empty) {
            lambdaInstance = OptionClickAction(color, this@PairOptionContent.onSelect)
            composer.updateRememberedValue(lambdaInstance)
        }

        OptionPicker.optionChip(
            optionText,
            isSelected,
            lambdaInstance as Function0<Unit>,
            r0.w_2.c(1469628364, composer, SelectionIndicatorContent(colorValue)),
            composer,
            3072
        )
        composer.m()
    }
}
