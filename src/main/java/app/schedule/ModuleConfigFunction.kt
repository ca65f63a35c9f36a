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
import org.koin.core.definition.Kind as BeanKind
import org.koin.core.instance.SingleInstanceFactory as SingletonFactory
import org.koin.core.module.Module as ModuleDefinition
import org.koin.core.registry.ScopeRegistry as DefaultScope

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
                fun ModuleDefinition.register(factory: SingletonFactory<*>) = indexPrimaryType(factory)
                val module = p1 as ModuleDefinition
                val rootQualifier = DefaultScope.rootScopeQualifier

                // All three definitions are singletons under DefaultScope.rootScopeQualifier; only the
                // bound class and the factory differ.
                val repositoryDefinition = BeanDefinition(
                    rootQualifier,
                    ApiService::class,
                    null,
                    RepositoryBeanFactory(),
                    BeanKind.Singleton,
                    emptyList<KClass<*>>()
                )
                module.register(SingletonFactory(repositoryDefinition))

                val categoryDefinition = BeanDefinition(
                    rootQualifier,
                    TemplateRemoteRepository::class,
                    null,
                    CategoryBeanFactory(0),
                    BeanKind.Singleton,
                    emptyList<KClass<*>>()
                )
                module.register(SingletonFactory(categoryDefinition))

                val managerDefinition = BeanDefinition(
                    rootQualifier,
                    PostService::class,
                    null,
                    ManagerBeanFactory(),
                    BeanKind.Singleton,
                    emptyList<KClass<*>>()
                )
                module.register(SingletonFactory(managerDefinition))
            }

            else -> throw IllegalArgumentException("useCaseSvc $useCaseSvc")
        }
        return Unit
    }

}
