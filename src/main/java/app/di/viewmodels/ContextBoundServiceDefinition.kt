package app.di.viewmodels

import android.content.Context
import app.util.AssetLoaderImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Yields an AssetLoaderImpl whose only input is the resolved Context.
 */
class ContextBoundServiceDefinition : Function2<DependencyResolver, DefinitionParams, AssetLoaderImpl> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): AssetLoaderImpl {
        return AssetLoaderImpl(p1.get(Context::class, null))
    }
}
