/*
 * Callback chosen by kind: 0 configures the given JsonBuilder, and any other kind only casts the
 * argument to ReceiverScope.
 */
package app.schedule

import jsonconfig.JsonBuilder
import scope.ReceiverScope

class JsonSettingsFunction(val kind: Int) : Function1<Any, Unit> {
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val json = param as JsonBuilder
                json.c = true
            }

            else -> {
                param as ReceiverScope
            }
        }
    }
}
