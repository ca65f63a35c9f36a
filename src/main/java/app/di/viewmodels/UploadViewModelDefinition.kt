/*
 * Supplies UploadViewModel to Koin, constructing it with the context named argument set to the
 * Context that the given scope resolves under no qualifier.
 */
package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.helpers.UploadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UploadViewModelDefinition : Function2<Scope, ParametersHolder, UploadViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UploadViewModel {
        return UploadViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
