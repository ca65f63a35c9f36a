package app.media.effects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri

/** Loads the picture of a picked file: the image itself, or a video's first frame. */
object BitmapLoader {

    /** The extensions of picture files, each read whole as one frame. */
    @JvmField
    val rawExtensions = setOf("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif")

    /** Null when the file can't be read or decoded. fileType "Video" takes the first frame. */
    @JvmStatic
    fun loadFrame(context: Context, uri: Uri, fileType: String?): Bitmap? = try {
        if (fileType.equals("Video", ignoreCase = true)) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                retriever.getFrameAtTime(0)
            } finally {
                retriever.release()
            }
        } else {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
    } catch (e: Exception) {
        null
    }
}
