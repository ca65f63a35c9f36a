/*
 * Draws one language row of the lazy list. It reads the language at the given index, derives the
 * row's selected and saved flags from shared state, and passes a click callback that is kept
 * across recompositions to drawLanguageItem. The bit tests on changed build dirty from the results
 * of composer calls on scope and index; when A returns false, the row is skipped without drawing.
 */
package app.language.selection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageSelectCallback
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.drawLanguageItem

class LanguageItemContent(
    val list: List<*>,
    val currentSelectedCode: String,
    val selectedCode: MutableState<String>,
    val savedLanguageCode: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.o(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.s(index)) 32 else 16)
        }
        if (!composer.A(dirty and 1, (dirty and 0x93) != 146)) {
            composer.k()
            return
        }
        // Throws ClassCastException if the list holds anything other than Language objects.
        val language = list[index] as LanguageUtils.Language
        composer.p(226470882)
        // A row is selected when the live selectedCode equals its code. It is saved only when
        // savedLanguageCode is true and currentSelectedCode also matches: with current "en" and
        // the flag set, only the "en" row is marked saved.
        val isSelected: Boolean = selectedCode.value == language.code
        val isSaved: Boolean = savedLanguageCode.value && currentSelectedCode == language.code
        val inputsChanged: Boolean = composer.o(selectedCode) or composer.o(language)
        var result: Any? = composer.G()
        // Reuse the remembered click callback unless its inputs changed
        if (inputsChanged || result === Composer.Empty) {
            result = LanguageSelectCallback(language, selectedCode)
            composer.B(result)
        }
        drawLanguageItem(language, isSelected, isSaved, result as () -> Unit, composer, 0)
        composer.m()
    }
}
