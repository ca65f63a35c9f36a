package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

class ThemeViewModelDefinition : Function2<DependencyResolver, DefinitionParams, ThemeViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): ThemeViewModel {
        // Needs a resolvable Context, passed by the named context parameter; each invoke creates a
        // new ThemeViewModel.
        return ThemeViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
