/*
 * Fills the language lazy list with one header item followed by one row per language. The list is
 * read once from LanguageUtils.languageList, and that same instance sets the row count and feeds
 * both ListItemLambda and LanguageItemContent, so every index they receive is within range.
 */
package app.language.selection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.theme.AppColors
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils

class LanguageListBuilder(
    val colors: AppColors,
    val savedState: String,
    val continueClick: MutableState<String>,
    val continueBtnAnim: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val header = LanguageHeaderContent(colors, savedState, continueClick, continueBtnAnim)
        scope.item(
            content = composableLambdaInstance(-867749358, true, header) as @Composable LazyItemScope.() -> Unit
        )
        val languages = LanguageUtils.languageList.value as List<*>
        val size = languages.size
        val itemContent = LanguageItemContent(languages, savedState, continueClick, continueBtnAnim)
        // Items get null keys, so rows are identified by position; the ListItemLambda passed as
        // the content type returns null for every index.
        scope.items(
            size,
            null,
            ListItemLambda(languages),
            composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
