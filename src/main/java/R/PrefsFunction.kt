package R

import android.content.SharedPreferences

class PrefsFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            // Kind 0 was a Compose text-field lambda (shrunk c0/k1 types) that the shrinker had
            // merged into this class; Compose runs its own copy and nothing here asks for it.
            // Int.MIN_VALUE negates to itself.
            1 -> -(p0 as Int)
            else -> {
                (p0 as SharedPreferences.Editor).putBoolean("ambassador_banner_closed", true)
                Unit
            }
        }
}
