package app.di.viewmodels

import android.content.Context
import app.util.AssetLoaderImpl
import params.DefinitionParams
import scope.DependencyResolver

/**
 * Yields an AssetLoaderImpl whose only input is the resolved Context.
 */
class ContextBoundServiceDefinition : Function2<DependencyResolver, DefinitionParams, AssetLoaderImpl> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): AssetLoaderImpl {
        return AssetLoaderImpl(p1.resolve(Context::class, null))
    }
}
