/*
 * A Koin definition function that returns a new StickerViewModel each time it is invoked; it never
 * reads the scope, the parameters or the id.
 */
package app.imageeditor

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StickerModuleLambda(val id: Int) : Function2<Scope, ParametersHolder, StickerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StickerViewModel = StickerViewModel()
}
