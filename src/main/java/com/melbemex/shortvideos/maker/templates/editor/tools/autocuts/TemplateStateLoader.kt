/*
 * Fetches template details from the remote template service and returns the first finished result,
 * success or error, skipping any other states the result flow emits.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.models2.TemplateResponse
import app.remote.templates.TemplateDetailsCoroutine
import app.api.Result
import app.api.toResultFlow

suspend fun TemplateStateLoader(
    context: AutoCutsActivity,
    templateId: String
): Result<TemplateResponse> {
    val templateService = context.templateViewModel.templateService
    val templateDetailsFlow = toResultFlow {
        TemplateDetailsCoroutine(
            templateService,
            templateId
        )()
    }
    val activeStateFlow: Flow<Result<TemplateResponse>> = TemplateStateFlow(templateDetailsFlow)
    // first() cancels the source after one value and throws NoSuchElementException if the flow
    // ends without a success or error.
    return activeStateFlow.first()


}
