/*
 * Compresses a video from a Uri into an output file and returns that file. On API 31+ it first
 * runs TransformerRunner. If that throws or leaves a zero-length file, it deletes the output and
 * runs the MediaCodec compressor instead. Callers learn which engine is active through
 * onStateChange, and progress restarts at zero on fallback. Cancellation deletes the partial
 * output and rethrows instead of falling back. Success is judged only by a non-empty output file.
 */
package app.compress

import android.content.Context
import android.net.Uri
import android.os.Build
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class VideoCompressor(context: Context) {
    val transformer = TransformerRunner(context)
    internal val mediaCodecCompressor = MediaCodecs(context)

    // Tries the Transformer engine on API 31+ and falls back to MediaCodec otherwise.
    suspend fun compressVideo(
        input: Uri,
        output: File,
        videoInfo: VideoInfo,
        videoCompressSettings: CompressSettings,
        compressPlan: CompressPlan,
        onStateChange: (CompressEngine) -> Unit,
        onProgress: (Float) -> Unit
    ): File {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                onStateChange(CompressEngine.TRANSFORMER)
                transformer.compress(
                    input,
                    output,
                    compressPlan,
                    videoCompressSettings.codec,
                    videoCompressSettings.removeAudio,
                    onProgress
                )
                // A normal return that still leaves zero bytes counts as failure, so control drops
                // through to the MediaCodec path.
                if (withContext(Dispatchers.IO) {
                        output.length()
                    } > 0L) return output
                DebugLog.write(
                    "CompressVideo",
                    "transformer wrote an empty file, falling back"
                )
            } catch (e: CancellationException) {
                // NonCancellable lets the delete run although the coroutine is already cancelled.
                // Rethrowing keeps the generic Throwable handler below from turning cancellation
                // into a fallback.
                withContext(NonCancellable + Dispatchers.IO) {
                    output.delete()
                }
                throw e
            } catch (e: Throwable) {
                // Other failures are only passed to the error handler, and execution continues to
                // the MediaCodec attempt.
                AmplitudaErrorHandler.reportError(
                    "transformer failed, falling back to MediaCodec: ",
                    e.message,
                    "CompressVideo",
                )
            }
        } else {
            DebugLog.write(
                "CompressVideo",
                "transformer skipped on API ${Build.VERSION.SDK_INT}, using MediaCodec"
            )
        }
        // Removes whatever the transformer left, or a pre-existing file on older APIs, so
        // MediaCodec writes into a fresh output.
        withContext(Dispatchers.IO) {
            output.delete()
        }
        onStateChange(CompressEngine.MEDIA_CODEC)
        // Resets the reported progress so it does not carry over from the abandoned transformer
        // attempt.
        onProgress(0.0f)
        withContext(Dispatchers.IO) {
            mediaCodecCompressor.compress(
                input,
                output,
                videoInfo,
                compressPlan,
                videoCompressSettings,
                onProgress
            )
        }
        if (withContext(Dispatchers.IO) {
                output.length()
            } > 0L) return output
        // If MediaCodec also yields nothing, the call fails here.
        throw IllegalStateException("Compressed file is empty")
    }
}
