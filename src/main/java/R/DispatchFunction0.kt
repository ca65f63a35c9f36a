/*
 * Packs several zero-argument actions into one class, selected by kind, with two untyped slots
 * cast per case on every invoke. The second constructor fixes kind 2 with a context and a boolean
 * state. Kind 0 syncs a state holder, and kind 1 delegates to Rn.b.
 */
package R

import android.content.Context
import com.inmobi.media.Rn
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import org.xmlpull.v1.XmlPullParser

class DispatchFunction0 : () -> Any? {
    val kind: Int
    val primary: Any?
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context, isLoading: androidx.compose.runtime.s0_2<Boolean>) {
        kind = 2
        secondary = isLoading
        primary = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                run {
                    val state = primary as k1.H_2
                    val owner = secondary as androidx.compose.runtime.s0_2<Any?>
                    // The write happens only when e1.y0_2.b fails for the two b fields or the c
                    // fields differ; otherwise the holder keeps its current value.
                    if (e1.y0_2.b(state.b, (owner.value as k1.H_2).b).not() ||
                        state.c != (owner.value as k1.H_2).c
                    ) {
                        owner.value = state
                    }
                    Unit
                }

            1 -> Rn.b(primary as XmlPullParser, secondary as Rn)
            2 ->
                run {
                    val isLoading = secondary as androidx.compose.runtime.s0_2<Any?>
                    val context = primary as Context
                    // The flag turns true before wa.x_2.g runs and nothing here resets it.
                    isLoading.value = true
                    wa.x_2.g(context)
                    Unit
                }

            else -> LegacyLoadUseCase.b(primary as LegacyLoadUseCase, secondary as AdObject)
        }
}
