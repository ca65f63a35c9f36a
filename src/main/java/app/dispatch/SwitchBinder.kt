package app.dispatch

import android.os.Bundle
import app.remote.templates.TemplateRemoteRepository
// import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener (SDK internal, not in the build)
import io.ktor.client.plugins.HttpTimeoutConfig
// import yads.ck3 (SDK internal, not in the build)
// import yads.is3 (SDK internal, not in the build)

class SwitchBinder(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> is3.a(first as is3, p1 as ck3)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            1 -> {
                val repository = first as TemplateRemoteRepository
                p1 as HttpTimeoutConfig
                // The getter runs but its value is discarded. p1 is only type-checked, so a wrong
                // type throws ClassCastException.
                repository.timeOutConfig
                Unit
            }
            // else -> MaxAdRevenueListener.a(first as Bundle, p1 as String)
            else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        }
    }
}
