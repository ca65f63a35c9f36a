/*
 * Holds the UI state for searching one selected segment and loads its dashboard data.
 * fetchSegmentsData builds the view and name arguments from selectedSegment and cancels any
 * running load. It then collects the repository flow on the IO dispatcher through a
 * SegmentsCollector, which writes into the underscored flows. Because of this, page and
 * selectedSegment must be set before fetchSegmentsData is called.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import app.api.Result
import app.api.Result.LoadingResult
import app.remote.templates.MiniTemplate
import app.remote.templates.RepositoryV3
import app.util.AssetLoader
import app.util.DebugLog
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import editor.models.DashboardCategory
import editor.models.DashboardResponse
import editor.models.Segment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SegmentsSearchViewModel(private val assetLoader: AssetLoader) : BaseViewModel(), KoinComponent {
    /**
     * Only SegmentsCollector writes this value, setting it to an empty list.
     */
    var items: List<MiniTemplate>? = null
    /**
     * Holds the load in progress so the next call can cancel it.
     */
    var job: Job? = null
    private val repository: RepositoryV3 by inject()
    val result = MutableStateFlow<Result<DashboardResponse>>(LoadingResult)
    /**
     * The underscored flows are public so that SegmentsCollector can write to them.
     */
    val _categories = MutableStateFlow<List<DashboardCategory>>(emptyList())
    val categories: StateFlow<List<DashboardCategory>> = _categories
    val _templates = MutableStateFlow<List<MiniTemplate>>(emptyList())
    val templates: StateFlow<List<MiniTemplate>> = _templates
    val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    val page = mutableIntStateOf(1)
    /**
     * A value of -1 means no meta has been received since the last reset.
     */
    val lastPage = mutableIntStateOf(-1)
    val selectedSegment = mutableStateOf<Segment?>(null)

    fun fetchSegmentsData(forTemplates: Boolean, resetPage: Boolean) {
        _loading.value = true
        // When resetPage is false, paging restarts at page 1 with an unknown last page.
        if (!resetPage) {
            page.intValue = 1
            lastPage.intValue = -1
        }
        DebugLog.logKmp("callForSegment = ${selectedSegment.value}")
        var view = selectedSegment.value?.segmentView ?: "category_view"
        // For example, a null view or "category_view" becomes "categoryView", and any other value,
        // such as "grid", becomes "templatesView".
        view = if (view == "category_view") "categoryView" else "templatesView"
        val name = selectedSegment.value?.name

        if (name == null) {
            // Without a name nothing is fetched, so the loading flag is cleared here.
            _loading.value = false
        }
        if (name != null) {
            // Cancelling the previous job stops a stale response from overwriting the newer state.
            job?.cancel()
            job = CoroutineScope(Dispatchers.IO).launch {
                // If another call arrives within this delay, it cancels this job before the
                // request is sent.
                delay(50)

                val flow = repository.getDashboardFor(
                    view,
                    name,
                    page.intValue,
                    assetLoader
                )
                //update the state
                flow.collect(SegmentsCollector(this@SegmentsSearchViewModel, forTemplates, name))
            }
        }
    }

    fun clearResults(clear: Boolean) {
        // When clear is false, nothing is reset. When it is true, result and page keep their
        // values.
        if (!clear) {
            return
        }
        _categories.value = emptyList()
        _templates.value = emptyList()
    }

}
