package app.di.viewmodels

import android.content.Context
import app.util.NetworkMonitor
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Produces a NetworkMonitor; Context and OthersUIStateControlsViewModel must both be resolvable
 * and are passed positionally in this order.
 */
class ToolsStateControllerDefinition : Function2<DependencyResolver, DefinitionParams, NetworkMonitor> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): NetworkMonitor {
        return NetworkMonitor(
            p1.get(Context::class, null),
            p1.get(OthersUIStateControlsViewModel::class, null),
        )
    }
}
