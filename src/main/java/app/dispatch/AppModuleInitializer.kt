/*
 * Single-argument callable whose kind chooses the work: 0 forwards first and p1 to ry1.a, and any
 * other value registers the AppClass instance in the module p1 as a singleton Application
 * definition that can also be looked up as Context.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import yads.ia5
import yads.ry1

class AppModuleInitializer(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ry1.a(first as ry1, p1 as ia5)
            else -> {
                val appClass = first as AppClass
                val module = p1 as mg.a_2
                val appClassInstance = cg.a_2(appClass)
                val beanDefinition = jg.a_2(qg.c_2.e, Application::class, null, appClassInstance, jg.c_2.Singleton, emptyList())
                val factoryDefinition = kg.g_2(beanDefinition)
                module.a(factoryDefinition)
                jg.d_2(module, factoryDefinition)
                // The application instance is also bound as Context
                beanDefinition.f = beanDefinition.f + Context::class
                // The key joins the Context type name and the qualifier with "::", so a Context
                // lookup under that qualifier finds the same factory as Application.
                module.c["${ug.a_2.a(Context::class)}::${qg.c_2.e}"] = factoryDefinition
                Unit
            }
        }
    }
}
