package screens

import android.content.Context
import androidx.compose.runtime.Composable
import app.dashboard.projects.FilterNode
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * The dashboard's filters as DashboardContent names them: the filter sheet (FilterNode), with
 * "Apply" handed on to onApply and closing or clearing to onDismiss.
 */
@Composable
fun FolderPickerDialog(
    context: Context,
    othersUiStateViewModel: OthersUIStateControlsViewModel,
    onApply: () -> Unit,
    onDismiss: () -> Unit
) {
    FilterNode(context, othersUiStateViewModel, onDismissDialog = onDismiss, onApplyFilter = onApply)
}
