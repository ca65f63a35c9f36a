package app.dispatch

import android.os.Bundle
import app.remote.templates.TemplateRemoteRepository
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import app.disposable.c0_2
import yads.ck3
import yads.is3

class SwitchBinder(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> is3.a(first as is3, p1 as ck3)
            1 -> {
                val repository = first as TemplateRemoteRepository
                p1 as c0_2
                // The getter runs but its value is discarded. p1 is only type-checked, so a wrong
                // type throws ClassCastException.
                repository.timeoutConfig
                Unit
            }
            else -> MaxAdRevenueListener.a(first as Bundle, p1 as String)
        }
    }
}
