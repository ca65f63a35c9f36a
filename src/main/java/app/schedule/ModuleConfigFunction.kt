// Koin's single { } registers through members it keeps internal (indexPrimaryType, the root
// scope qualifier); this compiled form of it calls them directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.schedule

import app.api2.ApiService
import app.di.CategoryBeanFactory
import app.di.ManagerBeanFactory
import app.di.RepositoryBeanFactory
import app.post.PostService
import app.remote.templates.TemplateRemoteRepository
import kotlinx.serialization.json.JsonBuilder
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * useCaseSvc 0 sets a JSON flag and 1 registers beans; both return Unit. (Kinds 2 and up were
 * Ktor's call-validator plugin body and a Compose semantics update that the shrinker had merged
 * into this class; those libraries run their own copies, and nothing here asks for them.)
 */
class ModuleConfigFunction(val useCaseSvc: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (useCaseSvc) {
            0 -> {
                val jsonBuilder = p1 as JsonBuilder
                jsonBuilder.ignoreUnknownKeys = true
            }

            1 -> {
                fun Module.register(factory: SingleInstanceFactory<*>) = indexPrimaryType(factory)
                val module = p1 as Module
                val rootQualifier = ScopeRegistry.rootScopeQualifier

                // All three definitions are singletons under ScopeRegistry.rootScopeQualifier; only the
                // bound class and the factory differ.
                val repositoryDefinition = BeanDefinition(
                    rootQualifier,
                    ApiService::class,
                    null,
                    RepositoryBeanFactory(),
                    Kind.Singleton,
                    emptyList<KClass<*>>()
                )
                module.register(SingleInstanceFactory(repositoryDefinition))

                val categoryDefinition = BeanDefinition(
                    rootQualifier,
                    TemplateRemoteRepository::class,
                    null,
                    CategoryBeanFactory(0),
                    Kind.Singleton,
                    emptyList<KClass<*>>()
                )
                module.register(SingleInstanceFactory(categoryDefinition))

                val managerDefinition = BeanDefinition(
                    rootQualifier,
                    PostService::class,
                    null,
                    ManagerBeanFactory(),
                    Kind.Singleton,
                    emptyList<KClass<*>>()
                )
                module.register(SingleInstanceFactory(managerDefinition))
            }

            else -> throw IllegalArgumentException("useCaseSvc $useCaseSvc")
        }
        return Unit
    }

}
