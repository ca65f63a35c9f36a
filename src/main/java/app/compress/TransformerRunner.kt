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
        onProgress: (Int) -> Unit
    ) {
        // Created before try, so finally can quit it even if starting fails.
        val looperThread = HandlerThread("Reelkit:Transformer")
        try {
            val executor = withContext(Dispatchers.Default) {
                looperThread.start()
                Executor(looperThread)
            }

            withContext(executor) {
                RunExportCoroutine(
                    this@TransformerRunner,
                    plan,
                    codec,
                    input,
                    removeAudio,
                    out,
                    onProgress
                ).invoke()
            }
        } finally {
            // Runs on success, failure or cancellation; quitSafely lets already-queued messages
            // finish first.
            looperThread.quitSafely()
        }
    }
}
