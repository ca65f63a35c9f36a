package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel

import app.media3.DimensionCache
import app.media.serial.FileSelectionModel
import app.models2.MediaItem2
import app.util.DebugLog
import app.util.UiUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PelroLioSelectionViewModel {

    // Flow mappings over the media items
    class TotalSizeFlow(private val source: Flow<List<MediaItem2>>) : Flow<Double> {
        override suspend fun collect(collector: FlowCollector<Double>) {
            // Each collect starts a fresh collection of the source, wrapping the downstream
            // collector once per call.
            source.collect(TotalSizeCollector(collector))
        }
    }

    class TotalSizeCollector(private val collector: FlowCollector<Double>) : FlowCollector<List<MediaItem2>> {
        override suspend fun emit(value: List<MediaItem2>) {
            // Only items with at least one clip whose file has a non-empty URI count; a missing
            // duration adds 0, so an empty list emits 0.0.
            val totalDuration = value
                .filter { item -> item.clips?.any { it.file?.uriString?.isNotEmpty() == true } == true }
                .sumOf { it.duration ?: 0.0 }

            collector.emit(UiUtils.roundToThreeDecimals(totalDuration))
        }
    }

    class ActiveCountFlow(private val source: Flow<List<MediaItem2>>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(ActiveCountCollector(collector))
        }
    }

    class ActiveCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<MediaItem2>> {
        override suspend fun emit(value: List<MediaItem2>) {
            // Unlike the duration total, this counts every clip with a non-null file, even one
            // with an empty URI; null clips add 0.
            val totalClips = value.sumOf { mediaItem ->
                mediaItem.clips?.count { it.file != null } ?: 0
            }
            DebugLog.write("CutoutsVM", "activeTemplateMediaItems emitted: $totalClips (from ${value.size} mediaItems)")
            collector.emit(totalClips)
        }
    }

    // Prefetches the given files into DimensionCache.
    class AddAllToSelectionsCoroutine(
        private val files: List<FileSelectionModel>
    ) {
        suspend fun run() {
            DimensionCache.prefetch(files)
        }
    }
}
