/*
 * Builds a strip of seven 110x150 thumbnails for a media URI and streams it into a producer
 * channel. After each thumbnail is added, it sends a growing copy of the list. Non-video media is
 * decoded once, oriented by its EXIF tag and repeated seven times. Video is sampled at seven
 * evenly spaced times. Exceptions are caught inside the function, so a failure ends the stream
 * early instead of propagating.
 */
package app.editor.slider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.graphics.scale
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

data class ThumbnailLoader(
    private val uri: Uri,
    private val mediaType: String,
    private val context: Context,
    private val duration: Long
) {

        /**
         * As an extension on ProducerScope, it can call send directly. Each list it sends is a
         * copy made by toList, so later additions never change a list a collector already holds.
         */
        suspend fun ProducerScope<List<Bitmap?>>.loadThumbnails() {

            if (uri.toString().isEmpty()) return


            // The list holds nullable entries because a video frame that cannot be extracted is
            // added as null and still keeps its slot.
            val thumbnailList = ArrayList<Bitmap?>()

            if (mediaType != "Video") {

                if (uri.toString().isEmpty()) return

                DebugLog.write("videoUri_LOG", uri.toString())

                try {
                    // Returns null if the source cannot be opened

                   context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        val originalBitmap = BitmapFactory.decodeStream(inputStream)

                        if (originalBitmap != null) {
                            var orientation=ExifInterface.ORIENTATION_NORMAL
                            try {
                            // A second stream is opened here because decodeStream has already read
                            // the first one. If reading the EXIF tag fails, orientation stays
                            // normal.
                            context.contentResolver.openInputStream(uri)?.use { exifStream ->
                               orientation =   ExifInterface(exifStream).getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL
                                )
                            }

                            }
                            catch(e: Exception) {
                                // Falls back to the normal orientation
                            }

                            val processedBitmap = try {
                                when (orientation) {

                                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(originalBitmap, 90f)
                                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(originalBitmap, 180f)
                                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(originalBitmap, 270f)
                                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(originalBitmap, flipHorizontally = true, flipVertically = false)
                                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(originalBitmap, flipHorizontally = false, flipVertically = true)

                                    // With no orientation tag, landscape images are rotated. For
                                    // example, a 4000x3000 bitmap is turned 90 degrees, while a
                                    // 3000x4000 one is kept as it is.
                                    ExifInterface.ORIENTATION_UNDEFINED ->{
                                        if(originalBitmap.width>originalBitmap.height) {

                                            rotateBitmap(
                                                originalBitmap,
                                                90f
                                            )
                                        }
                                        else{
                                                originalBitmap
                                        }
                                    }


                                    else -> originalBitmap // ORIENTATION_NORMAL
                                }
                            } catch (e: Exception) {
                                // Keeps the decoded bitmap if the transform fails
                                originalBitmap
                            }



                            // Every thumbnail is scaled to exactly 110x150 without filtering, so
                            // the source's aspect ratio is not kept.
                            val standardBitmap = processedBitmap.scale( 110, 150, false)

                            // The same bitmap fills all seven slots, matching the video strip's
                            // length, so collectors see lists of one to seven entries.
                            repeat(7) {

                                thumbnailList.add(standardBitmap)

                                send(thumbnailList.toList())

                                delay(10L)

                            }
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.write("THUMB_LOAD_ERR", e.message ?: "Unknown error")

                    // Handle permission issues or invalid URIs gracefully
                }
            } else {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(context, uri)
                    // Frames are taken at 0 to 6 steps, so the last one falls at six sevenths of
                    // the duration. Multiplying by 1000 treats duration as milliseconds and gives
                    // getFrameAtTime microseconds. For example, with a duration of 7000, index 3
                    // requests 3,000,000.
                    val step = duration.toFloat() / 7


                    withContext(Dispatchers.IO) {
                        // Launch all 7 tasks to run in parallel
                        val deferredThumbnails = (0 until 7).map { index ->
                            async {

                                // OPTION_CLOSEST_SYNC returns the nearest sync frame, so a frame
                                // may differ slightly from the requested time. A null frame stays
                                // null through the safe call.
                                retriever.getFrameAtTime(
                                    (index * step * 1000).toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                )?.scale(110, 150, false)
                            }
                        }

                        // Await each deferred in order, add it to the list and send the updated list
                        deferredThumbnails.forEach { deferred ->
                            thumbnailList.add(deferred.await())
                            // Awaiting in index order keeps the thumbnails in time order, even
                            // when later tasks finish first.
                            send(thumbnailList.toList())
                            delay(30L)

                        }
                    }

                } catch (e: Exception) {
                    // Failures keep the thumbnails sent so far
                } finally {
                    // The retriever is released in finally, so it is freed whether extraction
                    // succeeds or fails.
                    retriever.release()
                }
            }
        }
}
