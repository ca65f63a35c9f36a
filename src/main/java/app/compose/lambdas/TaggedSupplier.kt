/*
 * Uses the same kind-based dispatch as TaggedFunction0, but the payload is non-null. Kind 0 reads
 * a state's numeric value as a Float. Kind 3 resets a Boolean MutableState to false and returns
 * Unit. Kinds 1, 2 and 4 return the result of a static call on the payload. Any other kind returns
 * download info built from the payload.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.database.DownloadInfo
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import yads.bx2
import yads.rd0
import kotlin.Unit

// Runs one of several lambda bodies, picked by kind
class TaggedSupplier(
    private val payload: Any,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The state's value must be a Number, or the cast throws. For example, an Int 3 is
                // returned as 3.0f.
                val state = payload as P3.c_2<*>
                (state.value as Number).toFloat()
            }
            1 -> bx2.H0(payload as bx2)
            2 -> rd0.i(payload as rd0)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = payload as MutableState<Boolean>
                mutableState.value = false
                Unit
            }
            4 -> ServiceProvider.b2(payload as ServicesRegistry)
            else -> {
                val downloadItem = payload as hc.e_2
                val download: Download = downloadItem.b
                // The !! makes this kind throw NullPointerException when that field is null.
                val downloadInfo: DownloadInfo = downloadItem.m!!.a()
                mc.c_2.a(download, downloadInfo)
                // The download info is returned after the call on the line above.
                downloadInfo
            }
        }
    }
}
