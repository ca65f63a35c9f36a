/*
 * Starts AI template generation for a reel. It waits 500 ms, logs an analytics event named after
 * the reel, then starts slot processing through processSlot with the given slots and callbacks.
 */
package app.ai

import analytics.events.EventLogger
import android.content.Context
import app.ai.models.AiPromptSlot
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.GenerateReelAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.ProcessFileGroupsAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.ProcessSingleGroupAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiUnifiedOrchestratorViewModel
import kotlinx.coroutines.delay

suspend fun startProcessing(
    reelName: String,
    viewModel: AiUnifiedOrchestratorViewModel,
    context: Context,
    slots: List<List<AiPromptSlot>>,
    reelPostInstruction: String,
    processFileGroupsAction: ProcessFileGroupsAction,
    processSingleGroupAction: ProcessSingleGroupAction,
    generateReelAction: GenerateReelAction
) {
    // The delay suspends the coroutine without blocking a thread and can be cancelled with it.
    delay(500L)

    val lowerCaseName = reelName.lowercase()
    // Only spaces are replaced after lowercasing. For example, "My Reel" logs
    // "generating_ai_template_my_reel", while other characters stay as they are.
    val eventName = "generating_ai_template_${lowerCaseName.replace(" ", "_")}"
    EventLogger.logEvent(eventName)

    AiUnifiedOrchestratorViewModel.processSlot(
        viewModel,
        context,
        slots,
        reelName,
        reelPostInstruction,
        processFileGroupsAction,
        processSingleGroupAction,
        generateReelAction
    )
}
