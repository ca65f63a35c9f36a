/*
 * Turns the state stream of one of two AI generation pipelines into progress updates on the
 * orchestrator view model. It runs as a suspending block and ignores the scope it is given. The
 * useRunpod flag picks the RunPod stream or the normal stream, and it collects that stream. Each
 * state it gets maps to an index in a list of localized step texts and goes through postProgress.
 * Error states instead write GenerationState.Error straight to progressState. The section label
 * depends on how many prompt-slot groups exist.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import com.melbemex.shortvideos.maker.templates.editor.R
import kotlinx.coroutines.CoroutineScope
import app.ai.models.AiPromptSlot
import app.ai.models.GenerationState
import app.util.UiUtils

/**
 * Only the size of groups is read, and it decides whether a section label is shown.
 */
class AiStateBridgeCollector(
    private val useRunpod: Boolean,
    private val viewModel: AiUnifiedOrchestratorViewModel,
    private val groups: List<List<AiPromptSlot>>
) : suspend (CoroutineScope) -> Unit {


    /**
     * This call suspends for as long as it collects the chosen stream, so it returns only when
     * that stream completes or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (useRunpod) {
            // --- RunPod flow ---
            viewModel.runpodViewModel.value.uiStateView.collect { state ->
                val steps = listOf(
                    UiUtils.getStringRes(R.string.message_preparing),
                    UiUtils.getStringRes(R.string.message_removing_background),
                    UiUtils.getStringRes(R.string.message_verifying_category),
                    UiUtils.getStringRes(R.string.message_generating_first_frame),
                    UiUtils.getStringRes(R.string.message_sending_server_request),
                    UiUtils.getStringRes(R.string.message_downloading_video),
                    UiUtils.getStringRes(R.string.creating_ai_video)
                )
                // With more than one group the label gets the slot as a one-based number. For
                // example, slotIndex 1 with 3 groups passes 2 and 3 to the format string. With one
                // group the label is empty.
                val slotLabel = if (groups.size > 1)
                    UiUtils.getFormattedString(R.string.label_processing_section, viewModel.slotIndex + 1, groups.size)
                else ""

                // Each state picks the index of its step in steps. The indices run from 0 to 5
                // here, so the last entry is never posted by this mapping. Error skips
                // postProgress, and AllCompleted posts nothing.
                when (state) {
                    is AiTaskState.Loading ->
                        AiUnifiedOrchestratorViewModel.postProgress(viewModel, slotLabel, steps, 0, 0f, null)
                    is  AiTaskState.RemoveBackground ->
                        AiUnifiedOrchestratorViewModel.postProgress(viewModel,
                            slotLabel, steps, 1, state.progress, viewModel.runpodViewModel.value.previewBitmapView.value)
                    is AiTaskState.VerifyCategory ->
                        AiUnifiedOrchestratorViewModel.postProgress(viewModel,
                            slotLabel, steps, 2, state.progress, viewModel.runpodViewModel.value.previewBitmapView.value)
                    is  AiTaskState.GenerateFirstFrame ->
                        AiUnifiedOrchestratorViewModel.postProgress(viewModel,
                            slotLabel, steps, 3, state.progress, viewModel.runpodViewModel.value.previewBitmapView.value)
                    is AiTaskState.SendServerRequest ->
                        AiUnifiedOrchestratorViewModel.postProgress(viewModel,
                            slotLabel, steps, 4, state.progress, viewModel.runpodViewModel.value.previewBitmapView.value)
                    is AiTaskState.DownloadVideo ->
                        AiUnifiedOrchestratorViewModel.postProgress(viewModel,
                            slotLabel, steps, 5, state.progress, viewModel.runpodViewModel.value.previewBitmapView.value)
                    is AiTaskState.Error ->
                        viewModel.progressState.value = GenerationState.Error(state.message)
                    is AiTaskState.AllCompleted -> { }
                }
            }
        } else {
            // --- Normal flow ---
            viewModel.normalViewModel.value.statusStateView.collect { state ->
                val steps = listOf(
                    UiUtils.getStringRes(R.string.message_preparing),
                    UiUtils.getStringRes(R.string.message_removing_background),
                    UiUtils.getStringRes(R.string.message_sending_server_request),
                    UiUtils.getStringRes(R.string.message_downloading_video),
                    UiUtils.getStringRes(R.string.creating_ai_video)
                )
                // The label follows the same rule as in the RunPod branch.
                val slotLabel = if (groups.size > 1)
                    UiUtils.getFormattedString(R.string.label_processing_section, viewModel.slotIndex + 1, groups.size)
                else ""

                // Only indices 0 to 2 are posted in this flow, so the later entries are never
                // selected here.
                when (state) {
                    is BackgroundRemovalState.Loading ->
                        AiUnifiedOrchestratorViewModel.postProgress(viewModel, slotLabel, steps, 0, 0f, null)

                    is BackgroundRemovalState.RemoveBackground -> {
                        // For a batch, the step text gets a counter. For example, currentIndex 2
                        // and totalCount 3 add " (2/3)". toMutableList makes a copy, so steps
                        // itself keeps the plain text.
                        val msg = if (state.totalCount > 1)
                            steps.toMutableList().also { it[1] += " (${state.currentIndex}/${state.totalCount})" }
                        else steps
                        AiUnifiedOrchestratorViewModel.postProgress(
                            viewModel, slotLabel, msg, 1, state.progress, viewModel.normalViewModel.value.errorStateView.value
                        )
                    }

                    is BackgroundRemovalState.GenerateFirstFrame -> {
                        // The same counter rule applies here, to the entry at index 2.
                        val msg = if (state.totalCount > 1)
                            steps.toMutableList().also { it[2] += " (${state.currentIndex}/${state.totalCount})" }
                        else steps
                        AiUnifiedOrchestratorViewModel.postProgress(
                            viewModel, slotLabel, msg, 2, state.progress, viewModel.normalViewModel.value.errorStateView.value
                        )
                    }

                    is BackgroundRemovalState.Error ->
                        viewModel.progressState.value = GenerationState.Error(state.message)

                    is BackgroundRemovalState.AllCompleted -> { }
                }
            }
        }
    }
}
