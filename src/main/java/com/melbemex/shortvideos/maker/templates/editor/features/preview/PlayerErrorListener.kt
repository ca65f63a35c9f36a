package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.dispatch.AmplitudaErrorHandler
import app.util.AppLog

/**
 * Error listener for ExoPlayer playback errors.
 *
 * A missing or inaccessible file leads to the delete dialog, any other error to the retry dialog.
 */
class PlayerErrorListener(
    private val deleteState: MutableState<Boolean>,
    private val dialogVisible: MutableState<Boolean>
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        AmplitudaErrorHandler.reportError(
            "Playback error: ",
            error.message,
            "ExoPlayerError_LOG"
        )

        // Only file-not-found and no-permission count as deleted; every other code leads to the
        // retry dialog. Set before the log, which reads it.
        deleteState.value = (error.errorCode ==
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NO_PERMISSION
                )

        AppLog.logForward(
            "V604_EDITOR",
            "preview error [U-08] " + error.errorCodeName + " → " +
                    if (deleteState.value) "delete dialog" else "retry dialog",
            true
        )
        // Set last, so the dialog composes with deleteState already matching this error.
        dialogVisible.value = true
    }
}
