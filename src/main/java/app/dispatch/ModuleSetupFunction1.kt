// Koin's single { } registers through members it keeps internal (indexPrimaryType, the root
// scope qualifier); this compiled form of it calls them directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch

import app.di.SingletonProvider
import io.ktor.client.HttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

/**
 * Kinds other than 0 and 1 add a factory for the HttpClient to the module, bound to the root scope
 * as Kind.Singleton.
 */
class ModuleSetupFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 were an ad SDK's response and error mappers that the shrinker had
            // merged into this class; no stand-in holds them, and nothing here asks for them.
            0, 1 -> throw IllegalArgumentException("kind $kind")
            else -> {
                (p1 as Module).indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            HttpClient::class,
                            (null),
                            SingletonProvider(),
                            Kind.Singleton,
                            emptyList<KClass<*>>()
                        )
                    )
                )
                Unit
            }
        }
}
