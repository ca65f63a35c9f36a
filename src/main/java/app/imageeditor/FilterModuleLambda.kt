/*
 * A Koin definition function that returns a fresh FilterViewModel on every invocation; it never
 * reads the scope, the parameters or the id field.
 */
package app.imageeditor

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilterModuleLambda(val id: Int) : Function2<Scope, ParametersHolder, FilterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterViewModel = FilterViewModel()
}
