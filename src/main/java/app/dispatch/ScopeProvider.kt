/*
 * Supplies a value on demand, chosen by kind. Kinds 0 to 2 each pass the bound target to one
 * library call. The last kind returns the activity's scope, kept on a holder view model.
 */
package app.dispatch

import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import component.ComponentContainers
import kotlin.jvm.functions.Function0
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeHandlerViewModel
import qualifier.ClassQualifier
import scopeid.ScopeIds
import yads.bx2
import yads.rd0

/**
 * No-argument provider bound to [target]; the last kind returns the activity's retained scope,
 * creating it on first use.
 */
class ScopeProvider(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> bx2.l1(target as bx2)
            1 -> rd0.e(target as rd0)
            2 -> ServiceProvider.b(target as ServicesRegistry)
            else -> {
                val activity = target as RetainedScopeActivity
                val factoryProducer = org.koin.androidx.scope.b_2(activity)
                // Fetches the ScopeHandlerViewModel for this activity; the scope stored on that
                // holder is what this kind returns.
                val existing = androidx.lifecycle.U_2(
                    ScopeHandlerViewModel::class,
                    org.koin.androidx.scope.c_2(activity), factoryProducer, org.koin.androidx.scope.d_2(activity)
                ).value as ScopeHandlerViewModel
                // The scope is created only when the holder has none. It uses the activity's scope
                // id and a qualifier for its class, so later calls that reach the same holder
                // return that scope and don't build another.
                if (existing.scope == null) {
                    val container = ComponentContainers.containerOf(activity)
                    val scopeId = ScopeIds.scopeIdOf(activity)
                    existing.scope = container.createScope(
                        scopeId, ClassQualifier(activity::class), null, org.koin.androidx.scope.a_2.b
                    )
                }
                existing.scope!!
            }
        }
    }
}
