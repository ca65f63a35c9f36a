package sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.theme.LocalAppTheme

/**
 * The app's modal bottom sheet in the theme's sheet colour: [skipPartiallyExpanded] opens it at
 * full height, [showDragHandle] draws the handle, [onDismiss] runs when the user closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    skipPartiallyExpanded: Boolean,
    showDragHandle: Boolean,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded),
        containerColor = LocalAppTheme.current.sheetBackground,
        dragHandle = if (showDragHandle) ({ androidx.compose.material3.BottomSheetDefaults.DragHandle() }) else null,
        content = content,
    )
}
