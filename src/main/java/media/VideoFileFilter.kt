package media

import java.io.File
import java.io.FileFilter

/** Accepts the video files of a folder, by their extension. */
class VideoFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile && file.extension.lowercase() in setOf("mp4", "m4v", "mov", "3gp", "webm", "mkv")
}
