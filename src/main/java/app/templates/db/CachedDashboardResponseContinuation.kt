/*
 * Wraps the view model's cached-dashboard lookup in a suspend call that returns the result untyped
 * as Any?.
 */
package app.templates.db

import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel

class CachedDashboardResponseContinuation(private val viewModel: TemplatesLocalDBViewModel) {
    suspend fun invokeSuspend(): Any? {
        return viewModel.getCachedDashboardResponse()
    }
}
