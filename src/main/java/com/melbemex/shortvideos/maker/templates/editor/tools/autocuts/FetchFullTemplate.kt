/*
 * Loads one full template by id from the local templates database.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.templates.db.GetTemplateCoroutine

// Reads the stored template on the IO dispatcher.
suspend fun FetchFullTemplate(
    localViewModel: TemplatesLocalDBViewModel,
    templateId: String
) = withContext(Dispatchers.IO) {
    // GetTemplateCoroutine is built from the view model and id, then invoked at once, and its
    // result is returned.
    GetTemplateCoroutine(
        localViewModel,
        templateId
    )()
}
