// Koin's single { } registers through members it keeps internal (indexPrimaryType, the root
// scope qualifier); this compiled form of it calls them directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch

import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistry
import app.di.DashboardBeanFactory
import app.di.GeneralBeanFactory
import app.di.SearchFilterBeanFactory
import app.di.SegmentsSearchBeanFactory
import app.di.TemplatesBeanFactory
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import kotlin.reflect.KClass

/**
 * Every kind other than 0 registers the dashboard view models into the given
 * module.
 */
class ModuleRegistrar(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 was an ad SDK's lambda that the shrinker had merged into this class; no
            // stand-in holds it, and nothing here asks for it.
            0 -> throw IllegalArgumentException("kind $kind")
            else -> {
                // Registers each view model as a singleton definition in the root scope
                val appModule = p1 as Module
                // Each view model takes the same three steps: build the definition, wrap it with
                // kg.g_2, then add it to the module. A new view model needs all three and its own
                // factory.
                val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, DashboardViewModel::class, null, DashboardBeanFactory(), Kind.Singleton, emptyList<KClass<*>>())
                val factoryDefinition = SingleInstanceFactory(beanDefinition)
                appModule.indexPrimaryType(factoryDefinition)
                val beanDefinition2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GeneralViewModel::class, null, GeneralBeanFactory(), Kind.Singleton, emptyList<KClass<*>>())
                val factoryDefinition2 = SingleInstanceFactory(beanDefinition2)
                appModule.indexPrimaryType(factoryDefinition2)
                val beanDefinition3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SegmentsSearchViewModel::class, null, SegmentsSearchBeanFactory(), Kind.Singleton, emptyList<KClass<*>>())
                val factoryDefinition3 = SingleInstanceFactory(beanDefinition3)
                appModule.indexPrimaryType(factoryDefinition3)
                val beanDefinition4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchFilterViewModel::class, null, SearchFilterBeanFactory(), Kind.Singleton, emptyList<KClass<*>>())
                val factoryDefinition4 = SingleInstanceFactory(beanDefinition4)
                appModule.indexPrimaryType(factoryDefinition4)
                // Its factory takes a constructor argument, unlike the four above.
                val beanDefinition5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, TemplatesLocalDBViewModel::class, null, TemplatesBeanFactory(0), Kind.Singleton, emptyList<KClass<*>>())
                val factoryDefinition5 = SingleInstanceFactory(beanDefinition5)
                appModule.indexPrimaryType(factoryDefinition5)
                // Unit is returned so the block fits the (Any?) -> Any? signature.
                Unit
            }
        }
    }
}
