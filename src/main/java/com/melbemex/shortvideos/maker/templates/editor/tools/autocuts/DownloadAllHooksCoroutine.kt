package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.net.Uri
import app.audio.trim.getViralHookFile
import app.models2.MediaItem2
import app.util.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Downloads the hook files for the given template items in parallel and
 * stores them in [source] as sourceUrl → Pair(localUri, localPath).
 */
suspend fun downloadAllHooksCoroutine(
    scope: CoroutineScope,
    hookTemplateItems: List<MediaItem2>,
    activity: AutoCutsActivity,
    source: MutableMap<String, Pair<String, String>>,
) {
    val deferredMap = hookTemplateItems.map { item ->
        scope.async {
            // Every item must have a hookBackground; a null one throws here.
            val sourceUrl = item.hookBackground!!
            sourceUrl to getViralHookFile(activity, Uri.parse(AppSettings.stateAlias.value + sourceUrl))
        }
    }
    // If any download fails, awaitAll throws and nothing is written into source.
    val result = deferredMap.awaitAll()

    // When several items share a URL, they map to one key and the last result wins.
    result.forEach { (key, value) -> if (value != null) source[key] = value }
}
