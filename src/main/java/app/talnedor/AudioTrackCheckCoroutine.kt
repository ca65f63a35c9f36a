/*
 * Reports whether the media at the given content URI has at least one track whose MIME type starts
 * with "audio/". It opens a read-only descriptor, hands it to a MediaExtractor and scans the track
 * formats, returning false on any failure.
 */
package app.talnedor

import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

class AudioTrackCheckCoroutine(
    private val viewModel: VideoEditorViewModel,
    private val uri: Uri
) {
    suspend fun run(): Boolean {
        val extractor = MediaExtractor()
        return try {
            // A null descriptor returns false early; the finally block still releases the
            // extractor.
            val pfd = viewModel.appContext.contentResolver.openFileDescriptor(uri, "r") ?: return false
            pfd.use { extractor.setDataSource(it.fileDescriptor) }
            val count = extractor.trackCount
            var hasAudio = false
            for (i in 0 until count) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("audio/") == true) { hasAudio = true; break }
            }
            hasAudio
        } catch (e: Exception) {
            false
        } finally {
            extractor.release()
        }
    }
}
