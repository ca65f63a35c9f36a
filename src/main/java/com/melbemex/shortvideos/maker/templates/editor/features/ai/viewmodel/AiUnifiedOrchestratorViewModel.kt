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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ai.processGroup

class AiUnifiedOrchestratorViewModel : BaseViewModel(), KoinComponent {
    val runpodViewModel: Lazy<AIRunpodViewModel> = inject()
    val normalViewModel: Lazy<AINormalViewModel> = inject()
    private var pipelineJob: Job? = null
    private val _progressState = MutableStateFlow<GenerationState>(GenerationState.Idle)
    var slotIndex = 0

    // processGroup moves the chain on under this name.
    var currentGroupIndex: Int
        get() = slotIndex
        set(value) { slotIndex = value }

    val progressState: MutableStateFlow<GenerationState> = _progressState

    companion object {
        fun processSlot(
            viewModel: AiUnifiedOrchestratorViewModel,
            context: Context,
            allGroups: List<List<AiPromptSlot>>,
            recipeTitle: String,
            processingPrompt: String,
            onProcessFileGroups: ProcessFileGroupsAction,
            onProcessSingleGroup: ProcessSingleGroupAction,
            onGenerateReel: GenerateReelAction,
        ) = viewModel.processSlot(context, allGroups, recipeTitle, processingPrompt, onProcessFileGroups, onProcessSingleGroup, onGenerateReel)

        fun postProgress(
            viewModel: AiUnifiedOrchestratorViewModel,
            title: String,
            steps: List<String>,
            currentStepIndex: Int,
            subProgress: Float,
            previewBitmap: Bitmap?,
        ) = viewModel.postProgress(title, steps, currentStepIndex, subProgress, previewBitmap)
    }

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
            _progressState.value = GenerationState.Completed
            onGenerateReel()
            _progressState.value = GenerationState.Idle
            return
        }

        val currentGroup = allGroups[slotIndex]
        // first() throws on an empty inner group. Only the first slot decides the job type and is
        // passed to the callbacks.
        val firstPrompt = currentGroup.first()

        // An AI prompt carries no processing type of its own (its prompt_type names the output), so
        // the recipe-wide one, the template's type, decides
        val jobType = processingPrompt.lowercase()
        // jobType is lowercased, so this match ignores case. Any other value takes the normal
        // path.
        val isRunpod = jobType == "ai-runpod"

        DebugLog.write("AI_RUNPOD_LOG_UN", "SlotType: $jobType --> ${firstPrompt.prompt.promptType}, $processingPrompt")

        // Mirrors the chosen child view model's status into progressState. collect on a StateFlow
        // never returns by itself, so this runs until processGroup cancels it.
        val progressJob = viewModelScope.launch {
            AiStateBridgeCollector(isRunpod, this@AiUnifiedOrchestratorViewModel, allGroups).invoke(this)
        }

        // processGroup waits for the group's result, stops the mirroring, moves slotIndex on and
        // calls processSlot for the next group.
        pipelineJob = viewModelScope.launch {
            try {
                processGroup(
                    this, firstPrompt, isRunpod, this@AiUnifiedOrchestratorViewModel, context, recipeTitle,
                    currentGroup, onProcessSingleGroup, progressJob, allGroups, processingPrompt,
                    onProcessFileGroups, onGenerateReel
                )
            } catch (stop: CancellationException) {
                throw stop
            } catch (error: Throwable) {
                // Any exception from the callbacks or the run ends in the Error state. The chain
                // stops there, and slotIndex stays on the failing group.
                progressJob.cancel()
                DebugLog.write("AI_RUNPOD_LOG_UN", "startPipeline fullPipelineFailed: ${error.message}")
                _progressState.value = GenerationState.Error(error.message ?: "Generation failed")
            }
        }
    }

    /**
     * Replaces the whole progress state. subProgress is the fraction done within the current step,
     * 0..1.
     */
    private fun postProgress(
        title: String,
        steps: List<String>,
        currentStepIndex: Int,
        subProgress: Float,
        previewBitmap: Bitmap?,
    ) {
        _progressState.value = GenerationState.Progress(
            title = title,
            steps = steps,
            currentStepIndex = currentStepIndex,
            previewBitmap = previewBitmap,
            subProgress = subProgress,
        )
    }
}
