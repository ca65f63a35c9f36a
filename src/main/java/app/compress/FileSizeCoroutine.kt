/*
 * Invoking it returns the wrapped file's length in bytes, or zero if missing.
 */
package app.compress

import java.io.File

internal class FileSizeCoroutine(private val file: File) {
    operator fun invoke(): Long = file.length()
}
