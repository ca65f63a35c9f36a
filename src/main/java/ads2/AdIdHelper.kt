/*
 * Supplies native ad unit ids from remote values, but only for free users whose billing capability
 * is not ad-free. Every returned id passes through checkAdId, which logs it.
 */
package ads2

import android.content.Context
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.util.DebugLog

object AdIdHelper {
    fun checkAdId(id: String?, key: String): String? {
        DebugLog.write("CHECK_AD_ID_LOG", "$id--key $key")
        // An empty string is treated like null, so callers need only one null check.
        return if (!id.isNullOrEmpty()) {
            id
        } else {
            null
        }
    }

    fun Context.getNativeId1(isFree: Boolean): String? {
        return if (isFree && !getBillingCapability(this).isAdFree()) {
            checkAdId(Remotes.nativeAdUnitId1, "native_id_1")
        } else null
    }

    fun Context.getNativeId4(isFree: Boolean): String? {
        return if (isFree && !getBillingCapability(this).isAdFree()) {
            checkAdId(Remotes.nativeAdUnitId4, "native_id_4")
        } else null
    }
}
