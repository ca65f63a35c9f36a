/*
 * Produces a NetworkMonitor from two bindings resolved in the same scope, the default Context and
 * then OthersUIStateControlsViewModel, passed positionally in that order; a missing binding makes
 * Koin throw.
 */
package app.di.viewmodels

import android.content.Context
import app.util.NetworkMonitor
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ToolsStateControllerDefinition : Function2<Scope, ParametersHolder, NetworkMonitor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NetworkMonitor {
        return NetworkMonitor(
            p1.get(Context::class, null),
            p1.get(OthersUIStateControlsViewModel::class, null),
        )
    }
}
