/*
 * Builds the composable for a file preview of the given URI, passing its string form and a click
 * wrapper around onFolderClick.
 */
package app.imageeditor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispatch.ComposeTaskCall
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.FilePreviewScreen

internal fun folderPickerContent(uri: Uri, onFolderClick: () -> Unit): @Composable () -> Unit = {
  val uriText = uri.toString()
  val multiName = remember(onFolderClick) {
    // Rebuilt only when onFolderClick changes; the no-op below is created once.
    ComposeTaskCall(onFolderClick, 2)
  }
  val noOp = remember {
    NoOpAction()
  }
  FilePreviewScreen.FilePreviewContent(uriText, true, false, multiName, noOp)
}
