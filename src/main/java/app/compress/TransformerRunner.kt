/*
 * Compresses a video into a file. A named HandlerThread is given to TransformerDispatcherFactory
 * to build a context, and runExport runs in that context with the plan, codec, audio choice and
 * progress callback.
 */
package app.compress

import android.content.Context
import android.net.Uri
import android.os.HandlerThread
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransformerRunner(val context: Context) {
    suspend fun compress(
        input: Uri,
        out: File,
        plan: CompressPlan,
        codec: VideoCodec,
        removeAudio: Boolean,
        onProgress: (Float) -> Unit
    ) {
        val looperThread = HandlerThread("Reelkit:Transformer")
        try {
            val executor = withContext(Dispatchers.Default, TransformerDispatcherFactory(looperThread))

            withContext(executor) {
                runExport(
                    plan,
                    codec,
                    input,
                    removeAudio,
                    out,
                    onProgress
                )
            }
        } finally {
            // This sits in finally so the thread quits even if export throws or is cancelled;
            // quitSafely still handles messages that are already due.
            looperThread.quitSafely()
        }
    }
}
