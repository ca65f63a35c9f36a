/*
 * Decodes audio by pairing a MediaExtractor with a MediaCodec decoder in one loop: each pass
 * queues at most one compressed sample, then drains at most one decoded buffer, until the decoder
 * flags end of stream. Each decoded chunk is passed through AudioUtils.resample and kept in a
 * list, and AudioUtils.writeWav writes that list once decoding ends. Progress comes from each
 * queued sample's timestamp measured against the track duration. The extractor, decoder and stream
 * are held in nullable locals, so the finally block releases whichever of them were created.
 */
package app.captions

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.net.Uri
import app.util.DebugLog
import java.io.File
import java.io.FileOutputStream

// Decodes the first audio track of the uri into a WAV file in the cache directory;
// returns its path, or null when there is no audio track or decoding fails.
class AudioExtractJob(val context: Context,
                      val uri: Uri,
                      val progressCallback: Function1<Float, Unit>) {
    /**
     * Blocks the calling thread until decoding ends; each dequeue call waits up to 10000
     * microseconds per pass.
     */
    fun run(): String? {
        var extractor: MediaExtractor? = null
        var decoder: MediaCodec? = null
        var fos: FileOutputStream? = null
        return try {
            val ex = MediaExtractor()
            extractor = ex
            ex.setDataSource(context, uri, null as Map<String, String>?)
            var trackIndex = -1
            // The first track whose MIME type starts with "audio/" is chosen, and any later audio
            // tracks are ignored.
            for (i in 0 until ex.trackCount) {
                val mime = ex.getTrackFormat(i).getString("mime")
                if (mime != null && mime.startsWith("audio/")) {
                    trackIndex = i
                    break
                }
            }

            // Returning here still runs the finally block, so the extractor is released.
            if (trackIndex < 0) return null

            ex.selectTrack(trackIndex)
            val format = ex.getTrackFormat(trackIndex)
            val mime = format.getString("mime") ?: return null
            val sourceSampleRate = format.getInteger("sample-rate")
            val channelCount = format.getInteger("channel-count")
            // Without a durationUs key the duration stays 0, so no per-sample progress is sent and
            // the only report is the final 1.0.
            val duration = if (format.containsKey("durationUs")) format.getLong("durationUs") else 0L

            val file = File(context.cacheDir,
                "caption_audio_${System.currentTimeMillis()}.wav")
            fos = FileOutputStream(file)

            decoder = MediaCodec.createDecoderByType(mime)
            decoder.configure(format, null, null, 0)
            decoder.start()

            val pcmChunks = ArrayList<ByteArray>()
            var isEOF = false
            var isOutputEOF = false
            val info = MediaCodec.BufferInfo()
            val targetSampleRate = 16000

            while (!isOutputEOF) {
                if (!isEOF) {
                    val inIndex = decoder.dequeueInputBuffer(10000)
                    if (inIndex >= 0) {
                        val inputBuf = decoder.getInputBuffer(inIndex) ?: continue
                        val sampleSize = ex.readSampleData(inputBuf, 0)
                        if (sampleSize < 0) {
                            // An empty buffer flagged END_OF_STREAM tells the decoder that input
                            // is finished; isEOF stops further reads while the loop keeps draining
                            // output.
                            decoder.queueInputBuffer(inIndex, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            isEOF = true
                        } else {
                            val sampleTime = ex.sampleTime
                            decoder.queueInputBuffer(inIndex, 0, sampleSize, sampleTime, 0)
                            ex.advance()

                            if (duration > 0) {
                                // Example: a sample at 2,500,000 µs in a 10,000,000 µs track
                                // reports 0.25, and samples timed past the declared duration are
                                // clamped to 1.
                                progressCallback((sampleTime.toFloat() / duration).coerceIn(0f,
                                    1f))
                            }
                        }
                    }
                }

                val outIndex = decoder.dequeueOutputBuffer(info, 10000)
                if (outIndex >= 0) {
                    // The end-of-stream buffer can still hold data, so it is copied below before
                    // the loop exits.
                    if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        isOutputEOF = true
                    }
                    val outBuf = decoder.getOutputBuffer(outIndex)
                    if (outBuf != null) {
                        // Setting the position and limit to offset..offset+size makes get read
                        // exactly the valid bytes that info reports.
                        outBuf.position(info.offset)
                        outBuf.limit(info.offset + info.size)
                        val chunk = ByteArray(info.size)
                        outBuf.get(chunk)

                        val resampled = AudioUtils.resample(sourceSampleRate, channelCount, chunk)
                        pcmChunks.add(resampled)
                        decoder.releaseOutputBuffer(outIndex, false)
                    }
                }
            }

            AudioUtils.writeWav(fos, pcmChunks)
            progressCallback(1.0f)
            DebugLog.write("AUDIO_EXTRACTOR_LOG",
                "Audio extracted: ${file.absolutePath}, targetRate=$targetSampleRate, mono")
            file.absolutePath
        } catch (e: Exception) {
            DebugLog.write("AUDIO_EXTRACTOR_LOG", "Audio extraction failed: ${e.message}")
            null
        } finally {
            // Each release has its own try, so a failure in one does not stop the others from
            // running.
            try {
                decoder?.stop()
                decoder?.release()
            } catch (ignored: Exception) {
            }
            try {
                extractor?.release()
            } catch (ignored: Exception) {
            }
            try {
                fos?.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
