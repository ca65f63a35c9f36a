/*
 * Suspends until the general view model's downloadAssets job completes; fetchAll3 runs it as its
 * video-frames loader.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel

suspend fun videoFramesJobCoroutine(globalViewModel: GeneralViewModel){
    globalViewModel.downloadAssets().join()
}
