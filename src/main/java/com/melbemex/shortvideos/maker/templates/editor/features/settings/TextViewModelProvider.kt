package com.melbemex.shortvideos.maker.templates.editor.features.settings

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory ignoring scope and parameters; builds a fresh TextViewModel per call.
 */
class TextViewModelProvider : Function2<Scope, ParametersHolder, TextViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TextViewModel = TextViewModel()
}
