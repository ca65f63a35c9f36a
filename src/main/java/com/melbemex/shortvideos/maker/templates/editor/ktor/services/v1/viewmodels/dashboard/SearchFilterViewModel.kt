/*
 * Holds the search and filter state for a dashboard screen and has no methods of its own. The
 * state is a loading Result, the filter template list, an expanded flag, a page counter and a
 * selected index, plus an optional Job slot.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import androidx.compose.runtime.mutableIntStateOf
import app.api.Result
import app.remote.templates.MiniTemplate
import app.remote.templates.RepositoryV3
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchFilterViewModel(internal val assetLoader: AssetLoader): BaseViewModel(), KoinComponent {

    internal val settingsLazy: Lazy<RepositoryV3> = inject<RepositoryV3>()

    internal val loadState = MutableStateFlow<Result<*>>(Result.LoadingResult)

    /**
     * Starts empty until some other code assigns a list.
     */
    val filters = MutableStateFlow<List<MiniTemplate>>(emptyList())
    val filtersFlow = filters
    val expanded = MutableStateFlow(false)
    val expandedFlow = expanded

    /**
     * Null until a job is stored here.
     */
    var searchJob: Job? = null

    val pageNumber = mutableIntStateOf(1)

    /**
     * Starts at -1, which lies outside the index range of any list.
     */
    val selectedIndex = mutableIntStateOf(-1)

    //--------------------------------------------------------------------------------------------//

}
