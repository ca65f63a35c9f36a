/*
 * Coroutine body that makes a reversed copy of a clip's video in the cache directory, or reuses
 * one already there, and then points the selected clip at it. Progress, loading and processing
 * flags are shared Compose states that this code writes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.audio.trim.ReverseVideoTask
import app.media.serial.FileSelectionModel
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Clip
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reverses the clip's video, reusing a cached reversed file when one exists,
 * then applies the result to the editing state on the main thread.
 */
class ReverseClipLambda(
      private val clip: FileSelectionModel,
      private val viewModel: PelroLioSelectionViewModel,
      private val context: Context,
      private val progress: MutableState<Float>,
      private val reversedPath: MutableState<String?>,
      private val selectedClipState: MutableState<Clip?>,
      private val isProcessingState: MutableState<Boolean>,
      private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
      override suspend operator fun invoke(scope: CoroutineScope) {
            // An empty path falls back to the clip's uri string.
            val inputPath = clip.path.ifEmpty { clip.uriString }
            val safeId = clip.stableId

            val uri = Uri.parse(inputPath)

            // The cache name is keyed by stableId, so clips with the same stableId reuse the same
            // reversed file.
            val cacheFile = File(context.cacheDir, "reverse_$safeId.mp4")

            // A zero-length file does not count as a hit, so the video is reversed again.
            val output = if (cacheFile.exists() && cacheFile.length() > 0) {
                  val newUri = FileProvider.getUriForFile(
                        context,
                        "com.melbemex.shortvideos.maker.templates.editor.provider",
                        cacheFile
                  )
                  DebugLog.write("REVERSE_VIDEO_LOG", "Using cached reversed file: $newUri")
                  // Built as (content Uri string, absolute path), the same pair shape that the
                  // task's result is read with below.
                  Pair(newUri.toString(), cacheFile.absolutePath)
            } else {
                  // The reversal runs on the IO dispatcher, and its callback writes each percent
                  // into progress.
                  withContext(Dispatchers.IO) {
                        ReverseVideoTask(
                              context,
                              uri,
                              cacheFile
                        ) { percent ->
                              progress.value = percent
                        }.execute()
                  }
            }

            withContext(Dispatchers.Main) {
                  if (output != null) {
                        reversedPath.value = output.second
                        selectedClipState.value = selectedClipState.value
                              ?.copy(file = clip.copy(trimPath = output.second))
                        isProcessingState.value = true
                  }
                  // These lines run whether or not a result came back, so loading always ends when
                  // this call finishes.
                  isLoading.value = false
                  progress.value = -1f
            }
      }
}
