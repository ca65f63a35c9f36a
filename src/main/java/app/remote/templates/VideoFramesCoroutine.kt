package app.remote.templates

import app.util.AssetLoader

class VideoFramesCoroutine(private val repository: RepositoryV3, private val request: AssetLoader) {
    // The service call only delegates to the request, so the request is asked directly.
    suspend operator fun invoke() = request.listAssets()
}
