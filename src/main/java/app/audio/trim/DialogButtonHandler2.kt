/*
 * Maps a dialog button press, given by its key and whether it was positive, to an editor action,
 * and clears the unsupported-video flag afterwards whichever branch ran.
 */
package app.audio.trim

import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import app.dashboard.compose.DashboardLauncher

class DialogButtonHandler2(
    val activity: VideoEditingActivity
) : Function2<String, Boolean, Unit> {
    override fun invoke(buttonKey: String, positiveAction: Boolean) {
        val editor = activity
        // A negative press hides the dialog only for these two keys, and any other key leaves it
        // open.
        if (!positiveAction) {
            if ((buttonKey == "Close") || (buttonKey == "Finish Process")) {
                editor.hideDialog()
            }
        } else if (buttonKey == "Replace") {
            editor.getEditorViewModel().openFilePikerForUnsupportedFile.value = true
        } else if (buttonKey == "Proceed") {
            editor.getPelroLioViewModel().pendingFiles = emptyList()
        } else if ((buttonKey == "Finish Process") || (buttonKey == "Finish process") || (buttonKey == editor.getString(R.string.metadata)) || (buttonKey == editor.getString(R.string.tab))) {
            editor.getEditorViewModel().onClear()
            editor.hideDialog()
            DashboardLauncher.openMainDashboard(editor, null, true)
        } else {
            editor.hideDialog()
        }
        editor.getEditorViewModel().isUnsupportedVideoFound.value = false
    }
}
