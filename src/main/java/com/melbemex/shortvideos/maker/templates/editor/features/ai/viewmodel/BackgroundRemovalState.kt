package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

/**
 * The steps of one normal AI run (AINormalViewModel): each item's background is removed, then one
 * frame is generated per prompt. currentIndex is 1-based among totalCount; progress is the
 * fraction of the step done, 0..1.
 */
sealed class BackgroundRemovalState {
    data object Loading : BackgroundRemovalState()
    data class RemoveBackground(val currentIndex: Int, val totalCount: Int, val progress: Float = 0f) : BackgroundRemovalState()
    data class GenerateFirstFrame(val currentIndex: Int, val totalCount: Int, val progress: Float = 0f) : BackgroundRemovalState()
    data object AllCompleted : BackgroundRemovalState()
    data class Error(val message: String) : BackgroundRemovalState()
}
