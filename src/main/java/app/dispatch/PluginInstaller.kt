package app.dispatch

import http.ContentTypes
import jsonsupport.JsonRegistration
import negotiation.NegotiationConfig
import serialization.JsonFactory
import setup.JsonBuilderAction
import yads.ck1

/**
 * Any caseId other than 0 expects a NegotiationConfig and registers a JSON format for
 * application/json.
 */
class PluginInstaller(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> ck1.c(arg)
            else -> {
                val config = arg as NegotiationConfig
                // Register JSON content handling on the plugin being installed.
                val format = JsonFactory.create(JsonBuilderAction(4))
                JsonRegistration.register(config, format, ContentTypes.Application.JSON)
                Unit
            }
        }
    }
}
