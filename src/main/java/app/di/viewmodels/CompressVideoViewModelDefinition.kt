/*
 * Builds a CompressVideoViewModel for Koin, passing it the Context bound in the calling scope; the
 * null qualifier selects the default, unnamed Context binding, and resolution fails if none is
 * declared.
 */
package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CompressVideoViewModelDefinition : Function2<Scope, ParametersHolder, CompressVideoViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CompressVideoViewModel {
        return CompressVideoViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
