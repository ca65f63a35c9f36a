/*
 * Turns a selected file's path into a short, formatted size label, or an empty string on failure.
 */
package audio.items.foryou

import android.content.Context
import android.text.format.Formatter
import app.media.serial.FileSelectionModel
import java.io.File

class FileSizeTextLambda(
    private val file: FileSelectionModel,
    private val context: Context,
) {

    operator fun invoke(): String {
        return try {
            val file = File(file.path)
            val length = file.length()
            // File.length returns 0 for a missing file, so that case also gives an empty string.
            if (length > 0) Formatter.formatShortFileSize(
                context,
                length,
            ) else ""
        } catch (exception: Exception) {
            ""
        }
    }
}
