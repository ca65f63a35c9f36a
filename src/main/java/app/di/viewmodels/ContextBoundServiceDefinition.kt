/*
 * Koin definition that creates an AssetLoaderImpl from the scope's default Context binding, a new
 * instance on each invoke.
 */
package app.di.viewmodels

import android.content.Context
import app.util.AssetLoaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextBoundServiceDefinition : Function2<Scope, ParametersHolder, AssetLoaderImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AssetLoaderImpl {
        return AssetLoaderImpl(p1.get(Context::class, null))
    }
}
