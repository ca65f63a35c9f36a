/*
 * Acts as a one-argument callback whose behavior is picked by params: 0 configures the given
 * JsonBuilder, and any other value adds an interceptor to the client's request pipeline at the
 * before phase.
 */
package app.schedule

import httpapi.PluginScope
import httppipeline.PipelinePhases
import httpplugins.InterceptorPlugin
import jsonconfig.JsonBuilder

class ClientPluginFunction(val params: Int) : Function1<Any, Unit> {
    override fun invoke(param: Any) {
        when (params) {
            0 -> {
                (param as JsonBuilder).apply {
                    c = true
                }
            }

            else -> {
                val scope = param as PluginScope
                scope.client.requestPipeline.intercept(PipelinePhases.before, InterceptorPlugin.Interceptor(3, null))
            }
        }
    }
}
