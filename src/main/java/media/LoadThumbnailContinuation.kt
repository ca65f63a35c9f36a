@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import app.util.DebugLog

/**
 * Suspend block that reads the first frame of the video at [uri] as a thumbnail.
 */
internal class LoadThumbnailContinuation(
    val context: Context,
    val uri: Uri,
    completion: Continuation<in LoadThumbnailContinuation>?
) :
    SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Bitmap?>, Any?> {


    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadThumbnailContinuation(context, uri, completion as Continuation<in LoadThumbnailContinuation>) as Continuation<Unit>
    }

    public override fun invoke(scope: CoroutineScope, completion: Continuation<Bitmap?>): Any? {
        // Each invoke runs on a new instance, so concurrent calls never share state.
        return (create(scope, completion) as LoadThumbnailContinuation).invokeSuspend(Result.success(Unit))

    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val s = uri

        // Rethrows a failure delivered on resume before any work starts.
        `$result`.throwOnFailure()
        val bitmapFrame = MediaMetadataRetriever()
        var bm:Bitmap? = null
        try {
            bitmapFrame.setDataSource(
                context, s
            )
            // Takes the sync frame nearest to the start; the result may be null.
            bm = bitmapFrame.getFrameAtTime(
                0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
            val s1: String = s.toString()
            DebugLog.write("THUMB_PROJECT_LOG", s1)
        } catch (ne: Exception) {
            val msg = "Exception:${ne.message}, $s"
            DebugLog.write("THUMB_PROJECT_LOG", msg)
            // Any failure is logged and turned into a null result instead of being thrown.
            return null
        } finally {
            // Runs on every path, including the early null return.
            bitmapFrame.release()
        }
        return bm
    }
}
