/*
 * Reads the current media items and layers once, then asks the cutout cache for each layer's
 * bitmap, keyed by layer position and clip stableId.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import app.media.effects.CutoutBitmapCache
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.runBlocking

// Loads a cutout bitmap for every layer whose linked media item has clip settings.
suspend fun TimelineSyncCoroutine(
    ffViewModel: PelroLioSelectionViewModel,
    sourcePlayerVisibility: Boolean,
    cutouts: CutoutBitmapCache,
    context: AutoCutsActivity
) {
    val mediaItems = ffViewModel.getMediaItemsFlow().value
    val layers = ffViewModel.cutoutsViewModel.getLayersFlow().value
    // Nothing loads when the source player is hidden or either list is empty.
    if (!sourcePlayerVisibility || layers.isEmpty() || mediaItems.isEmpty()) return

    layers.forEachIndexed { index, layer ->
        val mediaIndex = layer.mediaIndex
        // getOrNull turns an out-of-range mediaIndex into a skip rather than an exception.
        val item = mediaItems.getOrNull(mediaIndex)
        val clip = item?.firstClipSettings ?: return@forEachIndexed
        val uriStr = clip.reversePath ?: clip.uriString
        cutouts.getOrLoad(
            index,
            clip.stableId
        ) { runBlocking { decodeBitmapCoroutine(context, clip, uriStr) } }
    }

}
