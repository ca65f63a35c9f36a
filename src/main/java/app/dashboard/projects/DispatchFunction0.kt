/*
 * Wraps a target object and a kind number into a no-argument function, so one class can stand for
 * several different deferred calls. Each invoke casts the target to the type its kind expects and
 * runs that kind's call. A target whose type does not match its kind throws a ClassCastException
 * only when invoke runs, not at construction.
 */
package app.dashboard.projects

import D5.A_2
import D5.f_2
import D5.r_2
import M.c0_2
import androidx.compose.runtime.MutableState
import com.ironsource.n5_2
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import java.security.cert.X509Certificate
import rf.v_2
import yads.bx2

/**
 * Runs one of several deferred calls on [target], picked by [kind].
 */
class DispatchFunction0(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                return (target as c0_2).i()
            }
            1 -> {
                // An empty list yields false, because the any check fails before the all check is
                // reached.
                val permissions = (target as f_2).b
                // At least one entry matches the check, and every entry is either granted or matches it
                return permissions.any { A_2.d(it.status) } &&
                    permissions.all { it.status == r_2.b_2 || A_2.d(it.status) }
            }
            2 -> {
                return bx2.z(target as bx2)
            }
            3 -> {
                return n5_2.q(target as n5_2)
            }
            4 -> {
                return ServiceProvider.l3(target as ServicesRegistry)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = false
                // Returns Unit rather than null, so this branch gives callers a non-null value.
                return Unit
            }
            else -> {
                // Any kind outside 0 to 5, negatives included, lands here, and every element is
                // cast to X509Certificate.
                return (target as v_2).a().map { it as X509Certificate }
            }
        }
    }
}
