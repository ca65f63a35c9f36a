/*
 * Koin definition for LanguageViewModel that looks up the unqualified Context in the given scope
 * and passes it as the context argument of a new instance.
 */
package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanguageViewModelDefinition : Function2<Scope, ParametersHolder, LanguageViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LanguageViewModel {
        return LanguageViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
