/*
 * Reads pixel dimensions of images and videos without loading their content. Images decode only
 * their bounds and get a size label from their longer side. Videos read width and height from
 * container metadata.
 */
package app.media2

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.IOException
import kotlin.math.max

object MediaDimensions {

    @JvmStatic
    fun getImageResolution(filePath: String): Triple<String, Int, Int> {
        val (width, height) = BitmapFactory.Options()
            .apply { inJustDecodeBounds = true }
            .run {
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight. A
                // file that cannot be decoded leaves them at -1, which falls through to "Normal".
                BitmapFactory.decodeFile(filePath, this)
                Pair(outWidth, outHeight)
            }

        val maxDim = max(width, height)

        // Thresholds are checked from the largest down, so the first match wins. For example, a
        // 4000x3000 image has maxDim 4000, fails 8192, passes 3840 and gets "4K".
        val rungLabel = when {
            maxDim >= 20000 -> "20K"
            maxDim >= 15360 -> "16K"
            maxDim >= 12288 -> "12K"
            maxDim >= 8192 -> "8K"
            maxDim >= 3840 -> "4K"
            maxDim >= 2560 -> "2K"
            else -> "Normal"
        }
        return Triple(rungLabel, width, height)
    }

    @JvmStatic
    fun logObject(obj: Any?) {
        obj.toString()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getVideoDimensions(context: Context, uri: Uri): Pair<Int, Int> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            // Missing or non-numeric metadata becomes 0, and an exception gives 0 to 0. The
            // retriever is released on every path.
            val width = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            )?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            )?.toIntOrNull() ?: 0
            Pair(width, height)
        } catch (e: Exception) {
            0 to 0
        } finally {
            retriever.release()
        }
    }

}
