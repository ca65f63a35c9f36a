/*
 * Deletes the wrapped file when invoked and reports whether deletion succeeded.
 */
package app.compress

import java.io.File

internal class DeleteFirstFileCoroutine(private val file: File) {
    operator fun invoke(): Boolean = file.delete()
}
