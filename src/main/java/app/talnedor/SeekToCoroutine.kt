/*
 * Seeks by loading the frame at ms, then resumes playback only if it was playing before.
 */
package app.talnedor

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

internal suspend fun seekToCoroutine(viewModel: VideoEditorViewModel, ms: Long, wasPlaying:Boolean){
    val start = System.nanoTime()
    viewModel.loadFrame(ms)
    if (wasPlaying) viewModel.startPlayback()
}
