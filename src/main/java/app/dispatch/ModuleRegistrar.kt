package app.dispatch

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
import yads.xj4
import yads.z84

/**
 * Kind 0 forwards to xj4.a; every other kind registers the dashboard view models into the given
 * module.
 */
class ModuleRegistrar(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> xj4.a(p1 as z84)
            else -> {
                // Registers each view model as a singleton definition in the root scope
                val appModule = p1 as mg.a_2
                // Each view model takes the same three steps: build the definition, wrap it with
                // kg.g_2, then add it to the module. A new view model needs all three and its own
                // factory.
                val beanDefinition = jg.a_2(qg.c_2.e, DashboardViewModel::class, null, DashboardBeanFactory(), jg.c_2.Singleton, emptyList())
                val factoryDefinition = kg.g_2(beanDefinition)
                appModule.a(factoryDefinition)
                val beanDefinition2 = jg.a_2(qg.c_2.e, GeneralViewModel::class, null, GeneralBeanFactory(), jg.c_2.Singleton, emptyList())
                val factoryDefinition2 = kg.g_2(beanDefinition2)
                appModule.a(factoryDefinition2)
                val beanDefinition3 = jg.a_2(qg.c_2.e, SegmentsSearchViewModel::class, null, SegmentsSearchBeanFactory(), jg.c_2.Singleton, emptyList())
                val factoryDefinition3 = kg.g_2(beanDefinition3)
                appModule.a(factoryDefinition3)
                val beanDefinition4 = jg.a_2(qg.c_2.e, SearchFilterViewModel::class, null, SearchFilterBeanFactory(), jg.c_2.Singleton, emptyList())
                val factoryDefinition4 = kg.g_2(beanDefinition4)
                appModule.a(factoryDefinition4)
                // Its factory takes a constructor argument, unlike the four above.
                val beanDefinition5 = jg.a_2(qg.c_2.e, TemplatesLocalDBViewModel::class, null, TemplatesBeanFactory(0), jg.c_2.Singleton, emptyList())
                val factoryDefinition5 = kg.g_2(beanDefinition5)
                appModule.a(factoryDefinition5)
                // Unit is returned so the block fits the (Any?) -> Any? signature.
                Unit
            }
        }
    }
}
