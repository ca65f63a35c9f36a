package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

class LanguageViewModelDefinition : Function2<DependencyResolver, DefinitionParams, LanguageViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): LanguageViewModel {
        // Needs a resolvable Context, passed by name; each invoke creates a new LanguageViewModel
        // instance.
        return LanguageViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
