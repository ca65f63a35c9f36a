package app.dispatch

import app.coroutines.NetworkClient
import app.di.SingletonProvider
import definition.BeanKind
import definition.InstanceDefinition
import instance.FactoryDefinition
import modules.ModuleDefinition
import registry.ScopeRoots
import yads.ErrorMapper
import yads.ResponseMapper

/**
 * Kinds 0 and 1 map values; any other kind adds a factory for NetworkClient to the module, bound
 * to ScopeRoots.root as BeanKind.Singleton.
 */
class ModuleSetupFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ResponseMapper.map(p1)
            // A non-Throwable argument throws ClassCastException.
            1 -> ErrorMapper.map(p1 as Throwable)
            else -> {
                (p1 as ModuleDefinition).addFactory(
                    FactoryDefinition(
                        InstanceDefinition(
                            ScopeRoots.root,
                            NetworkClient::class,
                            (null),
                            SingletonProvider(),
                            BeanKind.Singleton,
                            emptyList()
                        )
                    )
                )
                Unit
            }
        }
}
