package app.captions

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The language codes whose on-device translation models are downloaded. On-device translation
 * (ML Kit) is not served here, so no model is ever downloaded and the list is empty.
 */
class DownloadedModelsCoroutine(@Suppress("UNUSED_PARAMETER") context: Context) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> = emptyList()
}
