/*
 * Lazy list item content with two parts. When LanguageUtils returns a default language, it first
 * shows a toggle_language caption, then a row for that language drawn by
 * LanguageScreenKt.languageItem, with spacing. It always ends with a stya1 caption and an 8 scaled
 * dp spacer. Both captions take their color from languageList's textColor. A click on the row goes
 * through a remembered LanguageSelectionClick. That object is rebuilt whenever selectedCode or the
 * language object changes.
 */
package app.language.selection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.talnedor.processors.ScreenDimensionsKt
import app.compose.lambdas.AppSpacer
import app.material.CaptionFontWeight
import app.material.StringResources
import app.material.TextAlignment
import app.material.TextComposables
import app.ui.theme.AppColors
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageScreenKt
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils

class LanguageListItem(
    val languageList: AppColors,
    val currentLanguage: String,
    val selectedCode: MutableState<String>,
    val isEnabledState: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val language = LanguageUtils.getDefaultLanguage()
            // With no default language, an empty group keyed 287133274 is emitted, distinct from
            // 287133275. The composer can then tell the two branches apart when the result flips.
            if (language == null) {
                composer.startReplaceGroup(287133274)
                composer.endReplaceGroup()
            } else {
                val languageCode = language.code
                composer.startReplaceGroup(287133275)

                // Title above the default language row
                TextComposables.text(
                    StringResources.get(composer, R.string.toggle_language),
                    null,
                    languageList.textColor,
                    ScreenDimensionsKt.scaledSp(14, composer, 6),
                    null,
                    CaptionFontWeight.standard,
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
                    261034
                )
                AppSpacer(ScreenDimensionsKt.scaledDp(6, composer, 6), composer, 0)

                // Selected and enabled are judged separately. For example, with selectedCode "en",
                // language code "en" and currentLanguage "fr", the row is selected but disabled.
                // The row is enabled only when isEnabledState is true and currentLanguage is also
                // "en".
                val isSelected = selectedCode.value == languageCode
                val isEnabled = isEnabledState.value && currentLanguage == languageCode
                // Uses or instead of || so that both changed calls always run and each records its
                // argument in its own slot.
                val clickChanged = composer.changed(selectedCode) or composer.changed(language)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = LanguageSelectionClick(language, selectedCode)
                    composer.updateRememberedValue(onClick)
                }
                LanguageScreenKt.languageItem(
                    language,
                    isSelected,
                    isEnabled,
                    onClick as () -> Unit,
                    composer,
                    0
                )

                AppSpacer(ScreenDimensionsKt.scaledDp(12, composer, 6), composer, 0)
                composer.endReplaceGroup()
            }

            // This caption sits outside the replace group, so it is shown whether or not a default
            // language exists.
            TextComposables.text(
                StringResources.get(composer, R.string.stya1),
                null,
                languageList.textColor,
                ScreenDimensionsKt.scaledSp(13, composer, 6),
                null,
                CaptionFontWeight.standard,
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
                261034
            )
            AppSpacer(ScreenDimensionsKt.scaledDp(8, composer, 6), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
