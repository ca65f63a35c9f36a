package foryou

import androidx.compose.runtime.s0_2
import app.media.serial.FileSelectionModel
import app.dispatch.LongPredicate

class FileKeyFormatter(
    val keyState: s0_2<*>
) : Function2<Int, FileSelectionModel, String> {

    /**
     * The index, "file_" tag, keyState prefix and "_" separators are joined by startBuilder, and
     * the uri is appended last. The prefix may be null.
     */
    override operator fun invoke(index: Int, file: FileSelectionModel): String {
        val prefix = keyState.value as String?
        val uri = file.uriString
        val separator = "_"
        val fileTag = "file_"

        return LongPredicate.startBuilder(index, fileTag, prefix, separator, separator)
            .append(uri)
            .toString()
    }
}
