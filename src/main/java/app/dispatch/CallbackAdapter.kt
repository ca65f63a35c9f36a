/*
 * Forwards calls from several callback interfaces to one shared delegate. Each override casts the
 * delegate to the type its interface needs, so the delegate must match whichever interface the
 * adapter is used through, or the cast throws ClassCastException.
 */
package app.dispatch

import com.google.android.gms.tasks.OnFailureListener
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.utils.lazy.LazyValue
import kotlin.jvm.functions.Function2
import yads.d03
import yads.d24
import yads.i74
import yads.nv
import yads.ow1

/**
 * Adapter forwarding several callback interfaces to [delegate], which is of a different type
 * for each interface.
 */
class CallbackAdapter(@JvmField val delegate: Any?) : nv, d03, OnFailureListener, LazyValue {
    override fun a(bytesTransferred: Long, totalBytes: Long, statusCode: Long) {
        (delegate as i74).a(bytesTransferred, totalBytes, statusCode)
    }

    override fun invoke(p1: Any?) {
        (delegate as ow1).a(p1 as d24)
    }

    override fun onFailure(exception: Exception) {
        with(delegate as Function2<Any?, Any?, *>) {
            exception.message
            // The delegate receives every failure as the ad splash step with progress 0f.
            invoke(SplashStep.AdStep, 0f)
        }
    }

    override fun get(): Any? = AdResponseAdProcessCallback.c(delegate as AdResponse)
}
