package com.melbemex.shortvideos.maker.templates.editor.startups.language

import androidx.compose.runtime.MutableState

/**
 * Writes the chosen code into shared Compose state, so any composable reading it recomposes.
 */
fun LanguageSelectCallback(
    lang: LanguageUtils.Language,
 selectedLanguage: MutableState<String>
){
    selectedLanguage.value = lang.code
}
