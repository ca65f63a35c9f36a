/*
 * Shows a dialog whose status text is advanced by the timed sequence in MusicDownloadStatusLambda,
 * which starts again each time visibility changes.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.media.effects.CutoutBitmapCache

@Composable
fun MusicDownloadingDialog(
    initialStatus: String,
    cache: CutoutBitmapCache? = null,
    visible: Boolean,
    onCancel: (() -> Unit)? = null
) {
    // Keyed on visible, so each show or hide resets the text to initialStatus. The effect below
    // also relaunches, and cancelling the old run at its delay stops stale updates.
    val statusText = remember(visible) { mutableStateOf(initialStatus) }
    LaunchedEffect(
        visible
    ) {

        MusicDownloadStatusLambda(visible, cache, statusText).invokeSuspend()
    }

    if (visible) {
        // An empty onDismissRequest leaves the dialog open on back presses and outside taps.
        Dialog(
            onDismissRequest = { },
            content = {
                ScreenContent(statusText, onCancel)
            },
        )
    }
}
