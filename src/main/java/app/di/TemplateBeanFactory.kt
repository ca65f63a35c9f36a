/*
 * Koin factory that creates a new TemplateViewModel with no dependencies, ignoring both the scope
 * and the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels.TemplateViewModel

class TemplateBeanFactory : Function2<Scope, ParametersHolder, TemplateViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TemplateViewModel {
        return TemplateViewModel()
    }
}
