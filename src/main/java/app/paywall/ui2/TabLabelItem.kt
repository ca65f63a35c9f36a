package app.paywall.ui2

import L.e_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.dispatch.SwitchActionB
import app.material.TextComposables
import app.ui.theme.AppTheme
import app.inapp.models.PaywallProducts
import text.TextAlignment
import typography.CaptionFontWeight

/**
 * Tappable, horizontally centered description of the product at selectedIndex.
 */
class TabLabelItem(
    private val onSelect: (Int, String) -> Unit,
    private val selectedIndex: MutableIntState
) : Function3<e_2, Composer, Int, Unit> {
    operator override fun invoke(scope: e_2, composer: Composer, changed: Int) {
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            VerticalSpacer(scaledDpInt(8, composer, 6), composer, 0)
            val modifierCompanion = Modifier.a_2.b
            val centerHorizontally = w0.d_2.a_2.d
            val labelModifier = c1_2.u(
                p_2.a.i(
                    modifierCompanion,
                    centerHorizontally
                ),
                null,
                3
            )
            val onSelectChange2 = onSelect
            val value2 = composer.o(onSelectChange2)
            var obj = composer.rememberedValue()
            val selectedIndex = selectedIndex
            // The click action is rebuilt only when onSelect changes or G returns Composer.Empty.
            // selectedIndex is captured but is not part of this check.
            if (value2 || obj === Composer.Empty) {
                obj = SwitchActionB(1, onSelectChange2, selectedIndex)
                composer.updateRememberedValue(obj)
            }
            val clickableModifier = debouncedClickable(labelModifier, 0L, obj as () -> Unit, composer, 0, 3)
            // selectedIndex.intValue must stay below the products size or this throws. The caller
            // only guarantees that the list is non-empty.
            val detailedDescriptionText = PaywallProducts.products[selectedIndex.intValue].getDetailedDescriptionText(
                composer
            )
            val size = scaledSp(10, composer, 6)
            val weight = CaptionFontWeight.body
            TextComposables.plainText(
                detailedDescriptionText,
                clickableModifier,
                AppTheme.getThemeStyle().textColor,
                size,
                null,
                weight,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1572864,
                0,
                261032
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
