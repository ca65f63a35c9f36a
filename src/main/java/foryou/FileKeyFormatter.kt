package foryou

import androidx.compose.runtime.MutableState
import app.media.serial.FileSelectionModel

class FileKeyFormatter(
    val keyState: MutableState<*>
) : Function2<Int, FileSelectionModel, String> {

    /**
     * The "file_" tag, keyState prefix, "_", the index and "_" are joined in that order, and the
     * uri is appended last. The prefix may be null.
     */
    override operator fun invoke(index: Int, file: FileSelectionModel): String {
        val prefix = keyState.value as String?
        val uri = file.uriString
        val separator = "_"
        val fileTag = "file_"

        return StringBuilder(fileTag).append(prefix).append(separator).append(index).append(separator)
            .append(uri)
            .toString()
    }
}
