/*
 * Runnable whose mode picks one of two calls made with its three untyped fields, which must hold
 * the types that branch casts them to.
 */
package androidx.media3.effect

import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import com.google.common.util.concurrent.L_2
import kotlin.jvm.internal.K_2

class DeferredTask(
    val mode: Int,
    val source: Any?,
    val secondary: Any?,
    val callback: Any?
) : Runnable {

    override fun run() {
        when (this.mode) {
            0 -> {
                SimpleGlFrameProcessor.g(source as List<*>, secondary as K_2, callback as SimpleGlFrameProcessor)
            }
            else -> {
                val helper = source as OfflineLicenseHelper
                OfflineLicenseHelper.a(secondary as DrmSession, helper, callback as L_2)
            }
        }
    }

}
