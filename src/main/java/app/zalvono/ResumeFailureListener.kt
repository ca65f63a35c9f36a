/*
 * Acts as a task failure listener that fails the stored continuation with the exception, and as a
 * zzhcv callback that, when zzbkz flags allow, passes the stored context to zzbir.a.
 */
package app.zalvono

import android.content.Context
import com.google.android.gms.ads.internal.util.zzaz
import com.google.android.gms.internal.ads.zzbir
import com.google.android.gms.internal.ads.zzbkz
import com.google.android.gms.internal.ads.zzehq
import com.google.android.gms.internal.ads.zzhcv
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

// Holds either a continuation (failure listener) or a Context (ads callback)
internal class ResumeFailureListener(
    private val cont: Any?
) : OnFailureListener, zzhcv<zzehq> {

    /**
     * The unchecked cast throws ClassCastException if this instance holds a Context.
     */
    override fun onFailure(e: Exception) {
        @Suppress("UNCHECKED_CAST")
        (cont as Continuation<Any?>).resumeWith(kotlin.Result.failure(e))
    }

    override fun zza(e: Throwable) {
        val throwable = e
        val flag = zzbkz.h
        // The Context is cast only after both the flag check and the zzaz check pass.
        if ((flag.c() as Boolean) && throwable is zzaz) {
            val context = cont as Context
            zzbir.a(context)
        }
    }

    override fun zzb(result: zzehq?) {
        if (zzbkz.j.c() as Boolean) {
            val context = cont as Context
            zzbir.a(context)
        }
    }
}
