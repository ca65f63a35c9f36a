/*
 * Runs one of five zero-argument actions on the bound target, chosen by kind: kinds 0 to 3 pass
 * the cast target to a single static call and return its result, and any other kind, negative ones
 * included, builds saved state from a StateOwner.
 */
package app.dispatch

import android.os.Bundle
import androidx.core.os.bundleOf
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import saveable.StateOwner
import state.StateHolder
import yads.DelegateOwner
import yads.LazySource

class SwitchedFunction0(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> DelegateOwner.createValue(target as DelegateOwner)
            1 -> LazySource.compute(target as LazySource)
            2 -> StateHolder.resolve(target as StateHolder)
            3 -> ServiceProvider.createFromRegistry(target as ServicesRegistry)
            else -> {
                // If stateSaver is null, nothing is saved and the result is null.
                val saver = (target as StateOwner).stateSaver
                var saved: Bundle? = null
                if (saver != null) {
                    val map = emptyMap<String, Any?>()
                    val pairs = if (map.isEmpty()) {
                        emptyArray<Pair<String, Any?>>()
                    } else {
                        map.map { (key, value) -> key to value }.toTypedArray()
                    }
                    val bundle = bundleOf(*pairs)
                    // The saver gets a fresh Bundle, and saved is set only if that Bundle holds at
                    // least one entry afterwards.
                    saver.save(bundle)
                    // An empty saved state is reported as null.
                    if (!bundle.isEmpty) {
                        saved = bundle
                    }
                }
                saved
            }
        }
}
