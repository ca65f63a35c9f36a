/*
 * Brings a picked Uri into app-private storage and reports the outcome. Each entry derives a file
 * name from the Uri's last path segment and builds a target file under filesDir. It then runs the
 * file work on the IO dispatcher through a task object. importAudioFile and copyLocalAudio pass
 * the view model to their tasks and return a Boolean. getViralHookFile returns a content Uri
 * string and a path, or the downloader's result.
 */
package app.audio.trim

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun importAudioFile(
    model: PelroLioSelectionViewModel,
    context: Context,
    uri: Uri,
): Boolean {

    val rawLastPath = uri.lastPathSegment?.split(".")
    // Keeps the text before the first dot, so "song.remix.mp3" gives "song". A missing segment
    // falls back to "SelectedFile".
    val selectedFileName = rawLastPath?.get(0) ?: "SelectedFile"

    val baseDir = File(context.filesDir, "Template/Audios")
    val finalFile = File(baseDir, "$selectedFileName.aac")

    val cacheHit = withContext(Dispatchers.IO) { cacheHitCheck(baseDir, finalFile, context, model) }

    // On a cache hit no conversion runs and true is returned at once.
    if (cacheHit) {
        return true
    } else {
        return withContext(Dispatchers.IO) {
            convertToMp3Task(context, uri, finalFile, model)
        }
    }

}

suspend fun getViralHookFile(
    context: Context,
    uri: Uri
): Pair<String, String>? {
    val rawLastPath = uri.lastPathSegment?.split(".")
    val selectedFileName = rawLastPath?.get(0) ?: "viral_hook"

    val baseDir = File(context.filesDir, "hooks")
    if (!baseDir.exists()) baseDir.mkdirs()
    
    val finalFile = File(baseDir, "$selectedFileName.mp4")

    // An existing file is reused without downloading. The pair holds its content Uri string and
    // its absolute path.
    if (finalFile.exists()) {
        val fileUri = FileProvider.getUriForFile(
            context,
            "com.melbemex.shortvideos.maker.templates.editor.provider",
            finalFile
        )
        DebugLog.write("VIRAL_HOOK_LOG", "Existing viral hook: $fileUri")
        return Pair(fileUri.toString(), finalFile.absolutePath)
    } else {
        return withContext(Dispatchers.IO) {
            ViralHookDownloader(context, uri, finalFile).download()
        }
    }
}

suspend fun copyLocalAudio(
    model: PelroLioSelectionViewModel,
    context: Context,
    uri: Uri,
    fixedVolume: Float
): Boolean {

    val rawLastPath = uri.lastPathSegment
        ?.substringAfterLast('/')
        ?: "SelectedFile"

    // Only the last dot splits the name from the extension, so "a.b.mp3" gives "a.b". A name with
    // no dot is kept whole.
    val nameWithoutExt = rawLastPath.substringBeforeLast('.', missingDelimiterValue = rawLastPath)
        .ifBlank { "SelectedFile" }

    // ✅ keep filename reasonably safe (but don't force mp3/aac)
    val safeBase = nameWithoutExt.replace(Regex("""[^A-Za-z0-9._-]"""), "_")
    // The extension is lowercased and kept only if it has 1 to 5 letters or digits. "FLAC" becomes
    // "flac", while the 7-character "backup1" falls back to m4a.
    val originalExt = rawLastPath.substringAfterLast('.', missingDelimiterValue = "")
        .lowercase()
        .takeIf { it.isNotBlank() && it.length <= 5 && it.all { ch -> ch.isLetterOrDigit() } }
    val ext = originalExt ?: "m4a"

    val baseDir = File(context.filesDir, "Template/Audios")
    // The local_ prefix keeps these names distinct from the .aac names importAudioFile writes to
    // the same folder.
    val finalFile = File(baseDir, "local_$safeBase.$ext")

    return withContext(Dispatchers.IO) {
        LocalAudioCopyTask(baseDir, context, uri, finalFile, model, fixedVolume).execute()
    }
}
