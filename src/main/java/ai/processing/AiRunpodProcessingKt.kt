/*
 * Shows a full-width dialog that runs one AI processing job through AIRunpodViewModel and reports
 * how it ends. The job starts once, when the dialog first composes. The view model's state flows
 * then feed the dialog content with the task state and the preview bitmap. When a result file
 * appears, onSuccess gets it and onDismiss follows. An error state closes the dialog after three
 * seconds.
 */
package ai.processing

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.inapp.models.AiPromptModel
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AIRunpodViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiTaskState
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

@Composable
fun AiRunpodProcessing(
    context:Context,
    templateName:String,
    aiPromptModel:AiPromptModel,
    aiPrompt:String,
    selectedFile:FileSelectionModel,
    onDismiss:() -> Unit,
    onSuccess:(FileSelectionModel) -> Unit,
) {
    val viewModel: AIRunpodViewModel = koinViewModel()
    val aiTaskState:AiTaskState by viewModel.uiStateView.collectAsState()
    val processedResultFile = viewModel.resultFileView.collectAsState()
    var previewBitmapState = viewModel.previewBitmapView.collectAsState()

    // Keyed on Unit, so the job starts only once per entry into composition and is not restarted
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.startProcessingRunpod(
            context = context,
            templateName = templateName,
            outputFileNameWithExtension = null,
            validator = aiPromptModel.validator,
            customMessage = aiPrompt,
            mediaType = "",
            selectedFileModel = selectedFile,
        )
    }

    // Keyed on the result value, so this reruns whenever the result changes. A null result does
    // nothing.
    LaunchedEffect(processedResultFile.value) {
        processedResultFile.value?.also { completedfileSelectionModel ->
            onSuccess(completedfileSelectionModel)
            // onSuccess runs before onDismiss, so the caller receives the file before the dialog
            // is closed.
            onDismiss()
        }
    }

    if (aiTaskState is AiTaskState.Error) {
        // This effect lives only while the state is Error. If the state leaves Error within the
        // 3000 ms, the effect is cancelled and the dialog is not dismissed.
        LaunchedEffect(Unit) {
            delay(3000)
            onDismiss()
        }
    }

    // onDismissRequest is empty, so neither outside taps nor back press close the dialog. Only
    // Cancel, success or error close it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = false,
            decorFitsSystemWindows = true,
            dismissOnClickOutside = true,
        ),
    ) {
        AiProcessingContent(
            onCancel = {
                onDismiss()
            },
            processingState = aiTaskState,
            previewBitmap = previewBitmapState.value,
        )
    }
}
