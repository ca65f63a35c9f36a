/*
 * Applies a caption setup to CaptionsViewModel. It clears currentLangState, matches spokenLang
 * against CaptionLanguage.ALL by code, falling back to AUTO (an unmatched "xx" gives AUTO), and
 * copies style, transcript key and ready flag into the view model. It sets isReadyState true last,
 * so anything observing it finds the view model already filled.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import app.captions.CaptionLanguage

class CaptionsSetupHandler(val currentLangState: MutableState<Boolean>, val isReadyState: MutableState<Boolean>, val viewModel: CaptionsViewModel) : (String, CaptionStyle, String, Boolean) -> Unit {
    override fun invoke(spokenLang: String, style: CaptionStyle, text: String, captions: Boolean) {
        currentLangState.value = false
        val langObject = CaptionLanguage.ALL.firstOrNull({ it.code == spokenLang })
        viewModel.selectedLanguage.value = langObject ?: CaptionLanguage.AUTO
        viewModel.captionStyle = style
        viewModel.transcriptKey = text
        viewModel.isReady = captions
        isReadyState.value = true
    }
}
