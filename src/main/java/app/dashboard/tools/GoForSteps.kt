package app.dashboard.tools

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import app.media.serial.FileSelectionModel
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The next step of a dashboard tool once its picker hands back: the picked files (held by
 * gridFileSelection; selectedFile is the first one's uri) go to the tool's selection handler, which
 * opens the screen the tool leads to. A single-pick picker (videos or images only) holds no
 * selection and hands on the tapped item's uri alone.
 */
fun goForSteps(
    context: Context,
    selectedFile: String?,
    actionSelectedType: String,
    gridFileSelection: PelroLioSelectionViewModel,
    uiStateControls: UIStateControlsViewModel
) {
    val activity = ActivityUtils.getActivity(context) ?: return
    val files = gridFileSelection.getClipFilesFlow().value.filter { it.uriString.isNotEmpty() }
        .ifEmpty { listOfNotNull(selectedFile?.let { pickedFile(context, it) }) }
    ToolSelectionHandler(
        mutableStateOf(false),
        activity.getViewModel<OthersUIStateControlsViewModel>(),
        actionSelectedType,
        gridFileSelection,
        context,
        {},
        uiStateControls
    ).invoke(files)
}

/** The picked item as the media store describes it: path, kind and duration (a photo's 3 s, as the picker lists it); null if it has no row. */
fun pickedFile(context: Context, uri: String): FileSelectionModel? {
    val columns = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DURATION)
    return context.contentResolver.query(Uri.parse(uri), columns, null, null, null)?.use { row ->
        if (!row.moveToFirst()) return@use null
        val type = if (row.getString(1)?.startsWith("video/") == true) "Video" else "Image"
        FileSelectionModel(type, row.getString(0) ?: "", uri, if (type == "Image") 3.0 else row.getLong(2) / 1000.0)
    }
}
