package com.melbemex.shortvideos.maker.templates.editor.startups.language

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the language list so the selected code is in view. The default language sits at item 0.
 */
suspend fun scrollToSelected(
    selectedCode: String,
    listState: LazyListState
) {
    val defaultLang = LanguageUtils.getDefaultLanguage()
    if (defaultLang?.code == selectedCode) {
        listState.animateScrollToItem(0)
    } else {
        @Suppress("UNCHECKED_CAST")
        val index = (LanguageUtils.languageOptions as List<LanguageUtils.Language>).indexOfFirst { it.code == selectedCode }
        // Options are offset by one because the default occupies item 0, so option index 2 scrolls
        // to item 3. An unknown code leaves the list where it is.
        if (index >= 0) listState.animateScrollToItem(index + 1)
    }

}
