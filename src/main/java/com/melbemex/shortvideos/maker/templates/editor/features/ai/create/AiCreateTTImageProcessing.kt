/*
 * Shows a full-screen dialog that cannot be dismissed by the user while a text-to-image job runs,
 * and hands the finished file to the caller. When it first enters composition, it logs an event,
 * clears the view model's previous result and launches processing on the IO dispatcher in the view
 * model's scope. It then collects status and result. When a result exists and isEnabled is true,
 * it calls onSuccess and then onDismiss.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import analytics.events.EventLogger
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AICreateTTINormalViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.startProcessingTTINormal
import editor.models.UnitSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AiCreateTTImageProcessing(
    context: Context,
    aiPrompt: String,
    onDismiss: () -> Unit,
    onSuccess: (FileSelectionModel) -> Unit,
) {
    val model: AICreateTTINormalViewModel = koinViewModel()
    LaunchedEffect(Unit) {
        EventLogger.logEvent("generating_ai_tt_image")
        val aiPostInstruction = "Expand this image to a full 9:16 ratio (1080x1920).Fill the entire frame naturally by extending the background and environment.Do NOT add black bars, do NOT crop important parts, and do NOT distort the subject.Blend the extended areas seamlessly with the original style, lighting, and colors.Keep the subject centered and maintain realism."
        // The result is cleared before launching so that a result the view model still holds from
        // an earlier run is not delivered at once.
        model._resultState.value = null
        // Running in viewModelScope ties the job to the view model rather than to this
        // composition, so leaving composition does not cancel it here.
        model.viewModelScope.launch(Dispatchers.IO) {
            startProcessingTTINormal(context, model, aiPrompt)
        }
    }
    val statusState = model.statusState.collectAsState()
    val resultState by model.resultState.collectAsState()
    // isEnabled starts true and is handed to LabeledToggleComposer along with the lifecycle owner,
    // and a result is delivered only while isEnabled is true.
    val isEnabled = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        LabeledToggleComposer(lifecycleOwner, isEnabled)
    }
    val currentResult = resultState
    val currentEnabled = isEnabled.value
    // The effect is keyed on both values, so it runs again when either changes. For example, a
    // result that arrives while isEnabled is false is delivered later, once isEnabled turns true.
    LaunchedEffect(currentResult, currentEnabled) {
        if (resultState != null && isEnabled.value) {
            // onSuccess runs before onDismiss, so the caller receives the file before the dialog
            // is closed.
            onSuccess(resultState as FileSelectionModel)
            onDismiss()
        }
    }
    // Back press and outside taps are both turned off, so during processing the dialog closes only
    // through onDismiss.
    Dialog(
        onDismissRequest = UnitSupplier(3),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // AiCreateScreenContent returns a composable function, and the trailing () calls it right
        // away inside the dialog.
        AiCreateScreenContent(
            statusState,
            onDismiss,
        )()
    }
}
