package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

/**
 * The steps of one RunPod AI run (AIRunpodViewModel), in the order they happen. A step's progress
 * is the fraction of that step done, 0..1.
 */
sealed class AiTaskState {
    data object Loading : AiTaskState()
    data class RemoveBackground(val progress: Float = 0f) : AiTaskState()
    data class VerifyCategory(val progress: Float = 0f) : AiTaskState()
    data class GenerateFirstFrame(val progress: Float = 0f) : AiTaskState()
    data class SendServerRequest(val progress: Float = 0f) : AiTaskState()
    data class DownloadVideo(val progress: Float = 0f) : AiTaskState()
    data object AllCompleted : AiTaskState()
    data class Error(val message: String) : AiTaskState()
}
