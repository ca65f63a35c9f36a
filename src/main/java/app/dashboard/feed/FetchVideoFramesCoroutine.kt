/*
 * Loads video frames through the repository and publishes the loading state, then each result of
 * the flow, into downloadState.
 */
package app.dashboard.feed

import app.api.Result
import app.api.toResultFlow
import app.remote.templates.RepositoryV3
import app.remote.templates.VideoFramesCoroutine
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel

suspend fun GeneralViewModel.fetchVideoFrames() {
	// Set before collecting, so observers see loading at once, before the flow emits anything.
	downloadState.value = Result.LoadingResult
	collectToState(downloadState) {
		toResultFlow { VideoFramesCoroutine(
			repository = settingsLazy.value as RepositoryV3,
			request = assetLoader
		)() }
	}
}
