/*
 * Checks whether an audio file is already cached and, on a hit, selects it as music in the given
 * view model so it need not be produced again. The cache directory is created first when it is
 * missing. The result is true on a hit and false otherwise, which leaves creating the file to the
 * caller.
 */
package app.audio.trim

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.media.serial.SelectedAudioFile
import app.media3.MediaInfo
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import java.io.File

internal fun cacheHitCheck(
    directory: File,
    audioFile: File,
    context: Context,
    model: PelroLioSelectionViewModel
): Boolean {
    if (!directory.exists()) {
        directory.mkdirs()
    }

    return if (audioFile.exists()) {
        reportError(
            "Audio file already exists: ",
            audioFile.absolutePath, "API_TRACK_LOG"
        )
        val uri = FileProvider.getUriForFile(
            context, "com.melbemex.shortvideos.maker.templates.editor.provider",
            audioFile
        )
        val fileName = audioFile.name
        val fileUri = uri.toString()
        val filePath = audioFile.absolutePath
        // When no metadata duration is found, the duration falls back to 0.0 seconds.
        val audioDurationSeconds =
            UiUtils.roundToThreeDecimals(MediaInfo.metadata(Uri.fromFile(audioFile)) ?: 0.0)
        val audioModel = SelectedAudioFile(
            fileName,
            fileUri,
            filePath,
            audioDuration = audioDurationSeconds.toFloat()
        )
        model.setSelectedMusic(audioModel)
        return true
    } else {
        false
    }
}
