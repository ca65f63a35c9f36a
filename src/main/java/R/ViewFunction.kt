/*
 * Kind 0 returns k1.h_2(0, a() minus the low 32 bits of f), or null when a() is null. Other kinds
 * cast to View and return Unit.
 */
package R

import android.view.View

class ViewFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 ->
                run {
                    val state: c0.k_2 = p0 as c0.t0_2
                    (state.a() as Number?)?.toInt()?.let { k1.h_2(0, it - (state.f and 0xffffffffL).toInt()) }
                }

            else -> {
                p0 as View
                Unit
            }
        }
}
