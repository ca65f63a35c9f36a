package media

import java.io.File
import java.io.FileFilter

/** Accepts the picture files of a folder, by their extension. */
class ImageFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile && file.extension.lowercase() in setOf("jpg", "jpeg", "png", "webp", "gif", "heic")
}
