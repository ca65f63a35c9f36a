/*
 * Returns a value chosen by kind: kinds 0, 1 and any other kind pass the cast source to a static
 * call. Kind 2 returns whether holder.b equals the nested a.a of holder.a.value.
 */
package app.dispatch

import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import yads.bx2
import yads.mr5

class ValueSupplier5(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> bx2.P0(source as bx2)
            1 -> mr5.a(source as mr5)
            2 -> {
                val holder = source as R.N1_2
                holder.b == (holder.a.value as e1.t0_2?)?.a?.a
            }
            else -> ServiceProvider.D0(source as ServicesRegistry)
        }
    }
}
