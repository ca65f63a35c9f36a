/*
 * Gives a template-result flow that hides every value except success or error; each collect
 * subscribes to the source again and routes its values through ActiveStateFilter.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.models2.TemplateResponse
import app.api.Result

class TemplateStateFlow(
    private val source: Flow<Result<TemplateResponse>>
) : Flow<Result<TemplateResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<TemplateResponse>>) {
        source.collect(ActiveStateFilter(collector))
    }
}
