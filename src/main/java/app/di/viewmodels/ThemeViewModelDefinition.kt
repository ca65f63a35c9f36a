/*
 * Koin definition for ThemeViewModel, which receives the unqualified Context resolved from the
 * scope; if no Context is bound there, Koin fails before the view model is constructed.
 */
package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThemeViewModelDefinition : Function2<Scope, ParametersHolder, ThemeViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ThemeViewModel {
        return ThemeViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
