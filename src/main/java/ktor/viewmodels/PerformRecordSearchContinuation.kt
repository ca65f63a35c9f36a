package ktor.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel

/**
 * Named continuation class for SearchViewModel.performRecordSearch suspend function.
 * Stores the result and resumes viewModel.performRecordSearch(...).
 */
class PerformRecordSearchContinuation(
    private val viewModel: SearchViewModel
) {
    @JvmField var _result: Any? = null

    /**
     * Stores the result, then calls performRecordSearch again with all three arguments null and
     * returns what it returns.
     */
    suspend fun resume(result: Any?): Any? {
        _result = result
        return viewModel.fetchSearch(null, null, null)
    }
}
