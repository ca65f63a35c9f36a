/*
 * Reverses a video through VideoReverser with its audio muted and passes progress values to
 * callback. It returns the output as a FileProvider URI string paired with its absolute path.
 * execute is not a suspend function, so it runs entirely on the calling thread. Any exception is
 * reported and turns into a null result.
 */
package app.audio.trim

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.reversevideo.VideoReverser
import app.util.DebugLog
import java.io.File

class ReverseVideoTask(
    private val context: Context,
    private val uri: Uri,
    private val file: File,
    private val callback: (Float) -> Unit
) {
    fun execute(): Pair<String, String>? {
        try {
            val result = VideoReverser(context)
                .reverse(uri, file, VideoReverser.AudioMode.MUTE, callback)

            val parentUri = FileProvider.getUriForFile(
                context,
                "com.melbemex.shortvideos.maker.templates.editor.provider",
                result.file
            )

            DebugLog.write("REVERSE_VIDEO_LOG", "Reversed video: $parentUri")
            // The pair uses result.file rather than file, with the shareable URI string first and
            // the filesystem path second.
            return parentUri.toString() to result.file.absolutePath
        } catch (e: Exception) {
            reportError(
                "Failed to reverse: ",
                e.message,
                "REVERSE_VIDEO_LOG"
            )
        }

        return null
    }
}
