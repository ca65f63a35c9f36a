/*
 * Suspends until the general view model's loadAssets job completes; fetchAll3 runs it alongside
 * the other two loaders.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel

suspend fun filtersJobCoroutine(globalViewModel: GeneralViewModel){
    globalViewModel.loadAssets().join()
}
