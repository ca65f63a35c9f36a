package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import app.ai.models.GenerationState
import app.ai.models.AiPromptSlot
import app.util.DebugLog
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.ProcessFileGroupsAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.ProcessSingleGroupAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.GenerateReelAction
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AiUnifiedOrchestratorViewModel : BaseViewModel(), KoinComponent {
    private val runpodViewModel: AIRunpodViewModel by inject()
    private val normalViewModel: AINormalViewModel by inject()
    private var pipelineJob: Job? = null
    private val _progressState = MutableStateFlow<GenerationState>(GenerationState.GenerationStateIdle)
    private var slotIndex = 0

    val progressState: StateFlow<GenerationState> = _progressState

    /**
     * Runs groups one at a time. Each call handles allGroups[slotIndex]; on success it increments
     * slotIndex and calls itself for the next group.
     */
    fun processSlot(
        context: Context,
        allGroups: List<List<AiPromptSlot>>,
        recipeTitle: String,
        processingPrompt: String,
        onProcessFileGroups: ProcessFileGroupsAction,
        onProcessSingleGroup: ProcessSingleGroupAction,
        onGenerateReel: GenerateReelAction,
    ) {
        // Past the last group: report Completed, build the reel, then go back to Idle. An empty
        // allGroups lands here at once.
        if (slotIndex >= allGroups.size) {
            _progressState.value = GenerationState.GenerationStateCompleted
            onGenerateReel()
            _progressState.value = GenerationState.GenerationStateIdle
            return
        }

        val currentGroup = allGroups[slotIndex]
        // first() throws on an empty inner group. Only the first slot decides the job type and is
        // passed to the callbacks.
        val firstPrompt = currentGroup.first()

        // The slot's own processing prompt wins over the recipe-wide one
        val jobType = (firstPrompt.prompt.processingPrompt ?: processingPrompt).lowercase()
        // jobType is lowercased, so this match ignores case. Any other value takes the normal
        // path.
        val isRunpod = jobType == "ai-runpod"

        DebugLog.write("AI_RUNPOD_LOG_UN", "SlotType: $jobType --> ${firstPrompt.prompt.processingPrompt}, $processingPrompt")

        // Mirrors the chosen child view model's status into progressState. collect on a StateFlow
        // never returns by itself, so this runs until it is cancelled below.
        val progressJob = viewModelScope.launch {
            if (isRunpod) {
                // Image progress is current/total clamped to 0.01..1. For example, 3 of 4 gives
                // 0.75 and 0 of 4 shows 0.01.
                runpodViewModel.statusState.collect { state ->
                    when (state) {
                        is VideoProcessState.ContentWriting ->
                            postProgress("Slot ${slotIndex + 1}/${allGroups.size}: Text generation...", allGroups, slotIndex, 0f, null)

                        is VideoProcessState.SubProgress ->
                            postProgress("Slot ${slotIndex + 1}/${allGroups.size}/ Image: ${state.current}/${state.total}", allGroups, slotIndex, (state.current.toFloat() / state.total).coerceIn(0.01f, 1f), null)

                        is VideoProcessState.ImagesCompleted ->
                            postProgress("Slot ${slotIndex + 1}/${allGroups.size}: Images completed", allGroups, slotIndex, 1f, state.firstImage)

                        else -> {}
                    }
                }
            } else {
                normalViewModel.statusState.collect { state ->
                    when (state) {
                        is BackgroundRemovalState.ImageSelected ->
                            postProgress("Slot ${slotIndex + 1}/${allGroups.size}: Image selected", allGroups, slotIndex, 0.3f, null)

                        is BackgroundRemovalState.Completed ->
                            postProgress("Slot ${slotIndex + 1}/${allGroups.size}: Background removed", allGroups, slotIndex, 1f, state.resultBitmap)

                        is BackgroundRemovalState.InProgress ->
                            postProgress("Slot ${slotIndex + 1}/${allGroups.size}: Removing background...", allGroups, slotIndex, 0.5f, state.previewBitmap)

                        is BackgroundRemovalState.Error ->
                            postProgress("Slot ${slotIndex + 1}/${allGroups.size}: Error - ${state.message}", allGroups, slotIndex, 1f, null)

                        else -> {}
                    }
                }
            }
        }

        // runCatching turns any exception from the callbacks or the runpod call into the Failed
        // state. The chain stops there, and slotIndex stays on the failing group.
        viewModelScope.launch {
            val result = runCatching {
                if (isRunpod) {
                    onProcessFileGroups(firstPrompt)
                    // All prompts of the group go to runpod as one string joined with "||||",
                    // numbered 1-based among totalSlots.
                    com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodels.startGenerationRunpod(
                        context = context,
                        model = runpodViewModel,
                        promptsData = currentGroup.joinToString("||||") { it.prompt.aiPrompt },
                        recipeTitle = recipeTitle,
                        slotNumber = slotIndex + 1,
                        totalSlots = allGroups.size,
                    )
                } else {
                    onProcessSingleGroup(firstPrompt)
                }
            }

            // Stop mirroring before writing the final state, so later child statuses no longer
            // reach progressState.
            progressJob.cancel()

            result.onSuccess {
                DebugLog.write("AI_RUNPOD_LOG_UN", "startPipeline fullPipelineCompleted ...")
                _progressState.value = GenerationState.GenerationStateCompleted

                // Increment before recursing, because processSlot reads slotIndex to pick its
                // group.
                slotIndex++

                processSlot(context, allGroups, recipeTitle, processingPrompt, onProcessFileGroups, onProcessSingleGroup, onGenerateReel)
            }.onFailure { error ->
                DebugLog.write("AI_RUNPOD_LOG_UN", "startPipeline fullPipelineFailed: ${error.message}")
                _progressState.value = GenerationState.GenerationStateFailed(error.message ?: "Generation failed")
            }
        }
    }

    /**
     * Replaces the whole progress state. subProgress is the fraction done within the current step,
     * 0..1.
     */
    private fun postProgress(
        title: String,
        steps: List<List<AiPromptSlot>>,
        currentStepIndex: Int,
        subProgress: Float,
        previewBitmap: Bitmap?,
    ) {
        _progressState.value = GenerationState.GenerationStateProgress(
            title = title,
            steps = steps,
            currentStepIndex = currentStepIndex,
            previewBitmap = previewBitmap,
            subProgress = subProgress,
        )
    }
}
