package R

import android.content.SharedPreferences

class PrefsFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 ->
                run {
                    val state: c0.k_2 = p0 as c0.t0_2
                    (state.c() as Number?)?.toInt()?.let { k1.h_2(0, it - (state.f and 0xffffffffL).toInt()) }
                }

            // Int.MIN_VALUE negates to itself.
            1 -> -(p0 as Int)
            else -> {
                (p0 as SharedPreferences.Editor).putBoolean("ambassador_banner_closed", true)
                Unit
            }
        }
}
