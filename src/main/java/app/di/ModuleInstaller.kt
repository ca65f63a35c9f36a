// Koin's single { } registers through members it keeps internal (indexPrimaryType, the root
// scope qualifier); this compiled form of it calls them directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistry
import app.api2.Repository
import app.data.projects.ProjectsRepository
import app.remote.templates.RepositoryV3
import kotlin.reflect.KClass

class ModuleInstaller(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val module = value as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton

                // All three definitions share the same scope qualifier and Singleton kind,
                // differing only in type and factory.
                val repositoryDefinition = BeanDefinition(
                    scopeQualifier,
                    Repository::class,
                    null,
                    LayoutBeanFactory(0),
                    kind,
                    emptyList<KClass<*>>(),
                )
                val repositoryFactory = SingleInstanceFactory(repositoryDefinition)
                module.indexPrimaryType(repositoryFactory)

                val repositoryV3Definition = BeanDefinition(
                    scopeQualifier,
                    RepositoryV3::class,
                    null,
                    SettingsBeanFactory(),
                    kind,
                    emptyList<KClass<*>>(),
                )
                val repositoryV3Factory = SingleInstanceFactory(repositoryV3Definition)
                module.indexPrimaryType(repositoryV3Factory)

                val projectsDefinition = BeanDefinition(
                    scopeQualifier,
                    ProjectsRepository::class,
                    null,
                    ProviderBeanFactory(),
                    kind,
                    emptyList<KClass<*>>(),
                )
                val projectsFactory = SingleInstanceFactory(projectsDefinition)
                module.indexPrimaryType(projectsFactory)
                Unit
            }
            // The other variant (restoring a Compose AnnotatedString from its saved list) was
            // library code that the shrinker had merged into this class; Compose runs its own copy.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
