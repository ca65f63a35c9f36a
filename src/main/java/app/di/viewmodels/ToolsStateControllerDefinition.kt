package app.di.viewmodels

import android.content.Context
import app.util.NetworkMonitor
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import params.DefinitionParams
import scope.DependencyResolver

/**
 * Produces a NetworkMonitor; Context and OthersUIStateControlsViewModel must both be resolvable
 * and are passed positionally in this order.
 */
class ToolsStateControllerDefinition : Function2<DependencyResolver, DefinitionParams, NetworkMonitor> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): NetworkMonitor {
        return NetworkMonitor(
            p1.resolve(Context::class, null),
            p1.resolve(OthersUIStateControlsViewModel::class, null),
        )
    }
}
