/*
 * Processes one AI prompt slot and then hands off to the next one. The work goes either to the
 * Runpod view model, for this slot's single file, or to the normal view model, for all files in
 * the group. The function then collects that view model's result flow. On the first non-null
 * result it passes the result to the matching action, advances currentGroupIndex, cancels the
 * owner job and the given scope, and calls processSlot again with the same arguments. That call
 * continues with the remaining groups.
 */
package app.ai

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ai.models.AiPromptSlot
import app.inapp.models.AiPromptCatalog
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.GenerateReelAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.ProcessFileGroupsAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.ProcessSingleGroupAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiUnifiedOrchestratorViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.StartProcessingNormalCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

suspend fun processGroup(
    scope: CoroutineScope,
    slot: AiPromptSlot,
    useModelSwitcher: Boolean,
    viewModel: AiUnifiedOrchestratorViewModel,
    context: Context,
    reelName: String,
    groupFiles: List<AiPromptSlot>,
    processSingleGroupAction: ProcessSingleGroupAction,
    owner: Job,
    slots: List<List<AiPromptSlot>>,
    reelPostInstructions: String,
    processFileGroupsAction: ProcessFileGroupsAction,
    generateReelAction: GenerateReelAction
) {
    val currentSlot = slot.prompt

    DebugLog.write("AI_RUNPOD_LOG_UN", "Current Processing model is ${currentSlot}--${useModelSwitcher}")
    // Missing prompt text or post-instruction becomes an empty string, so both processing paths
    // always receive non-null strings.
    val template = currentSlot.aiPrompt ?: ""
    val postInstruction = currentSlot.postInstruction ?: ""

    if (useModelSwitcher) {
        val switchedViewModel = viewModel.runpodViewModel.value

        // The validator comes from the catalog entry for the slot's model type. Only slot.file is
        // sent, not the rest of groupFiles.
        switchedViewModel.startProcessingRunpod(
            context,
            reelName,
            currentSlot.validProducts,
            AiPromptCatalog.findByModelType(currentSlot.modelType).validator,
            template,
            postInstruction,
            slot.file
        )

        // Null emissions are skipped, so nothing happens until a result file is available.
        viewModel.runpodViewModel.value.resultFileView.collect {
            if (it != null) {
                processSingleGroupAction(it)
                // The index is advanced before processSlot runs again, so that call sees the new
                // value.
                viewModel.currentGroupIndex += 1
                // This group's owner job and scope are cancelled before the next slot starts, so
                // the next slot's work does not run inside them.
                owner.cancel(null)
                scope.cancel(null)
                AiUnifiedOrchestratorViewModel.processSlot(
                    viewModel,
                    context,
                    slots,
                    reelName,
                    reelPostInstructions,
                    processFileGroupsAction,
                    processSingleGroupAction,
                    generateReelAction
                )
            }
        }
    } else {
        val viewModelValue = viewModel.normalViewModel.value
        // The normal path sends the file of every slot in the group rather than a single file.
        val list = groupFiles.map { it.file }

        // Both states are reset to null before the work starts, and the collector below ignores
        // null values.
        viewModelValue.resultState.value = null
        viewModelValue.processingState.value = null
        // Runs the normal AI processing of the selected files on the IO dispatcher.
        viewModelValue.viewModelScope.launch(Dispatchers.IO) {
            // The file list is copied into a new ArrayList before being handed to the coroutine.
            StartProcessingNormalCoroutine(ArrayList(list), viewModelValue, context, template, postInstruction).run()
        }

        viewModel.normalViewModel.value.resultStateView.collect {
            if (it != null) {
                processFileGroupsAction(it)
                viewModel.currentGroupIndex += 1
                owner.cancel(null)
                scope.cancel(null)
                AiUnifiedOrchestratorViewModel.processSlot(
                    viewModel,
                    context,
                    slots,
                    reelName,
                    reelPostInstructions,
                    processFileGroupsAction,
                    processSingleGroupAction,
                    generateReelAction
                )
            }
        }
    }
}
