package app.dashboard.tools

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The next step of a dashboard tool once its picker hands back: the picked files (held by
 * gridFileSelection; selectedFile is the first one's uri) go to the tool's selection handler, which
 * opens the screen the tool leads to.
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
