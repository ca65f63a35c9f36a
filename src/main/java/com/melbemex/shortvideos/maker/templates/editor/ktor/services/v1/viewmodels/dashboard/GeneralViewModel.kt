/*
 * Starts two background jobs for a dashboard screen and exposes two Result state flows, each
 * starting as LoadingResult. loadAssets runs FetchFiltersAction with this view model, and
 * downloadAssets calls fetchVideoFrames.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import app.api.Result
import app.dashboard.feed.FetchFiltersAction
import app.dashboard.feed.fetchVideoFrames
import app.remote.templates.RepositoryV3
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GeneralViewModel(internal val assetLoader: AssetLoader): BaseViewModel(), KoinComponent {

    internal val settingsLazy: Lazy<RepositoryV3> = inject<RepositoryV3>()

    internal val loadState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val loadStateFlow = loadState

    internal val downloadState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val downloadStateFlow = downloadState

    //--------------------------------------------------------------------------------------------//

    fun loadAssets(): Job = CoroutineScope(Dispatchers.IO).launch {
        FetchFiltersAction(this@GeneralViewModel)()
    }
    /**
     * Like loadAssets, this starts in its own scope and does not pass in this view model.
     */
    fun downloadAssets(): Job = CoroutineScope(Dispatchers.IO).launch {
        fetchVideoFrames()
    }

    //--------------------------------------------------------------------------------------------//

}
