package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.inapp.models.AiPromptCatalog
import app.media.MediaItem
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AIRunpodViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiTaskState
import dialogs.LoadingDialog
import org.koin.androidx.compose.koinViewModel

/**
 * The AI create sheet's dialog for a prompt with a picked photo: the RunPod run checks the photo
 * against the sheet's model type and makes a video of them through the backend; its saved file's
 * path goes to onSuccess, and an error closes the dialog.
 */
@Composable
fun AiImageCreateDialog(
    openFromKey: String,
    context: Context,
    prompt: String,
    media: MediaItem?,
    onDismiss: () -> Unit,
    onSuccess: (String) -> Unit,
) {
    val viewModel: AIRunpodViewModel = koinViewModel()
    val state by viewModel.uiStateView.collectAsState()
    val result by viewModel.resultFileView.collectAsState()
    LaunchedEffect(Unit) {
        val photo = FileSelectionModel("Image", "", media?.uri ?: "", 0.0)
        // The photo is checked against the sheet's model type, the one its help dialog shows.
        val model = AiPromptCatalog.findByModelType("Person")
        viewModel.startProcessingRunpod(context, openFromKey, model.modelTypeKey.split(","), model.validator, prompt, "", photo)
    }
    LaunchedEffect(result, state) {
        result?.let { onSuccess(it.path) }
        if (result != null || state is AiTaskState.Error) onDismiss()
    }
    LoadingDialog(stringResource(R.string.may_take_a_while), true)
}
