package app.ui.lazy

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory ignoring scope and parameters; builds a fresh SettingsViewModel per call.
 */
class SettingsProvider(val id: Int) : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel = SettingsViewModel()
}
