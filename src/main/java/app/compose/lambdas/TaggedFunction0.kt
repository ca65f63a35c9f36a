/*
 * Implements a no-argument function whose body is chosen by an integer kind. The single payload is
 * cast to whatever type that body needs. Kinds 0 and 4 run an action and return Unit. Kinds 1, 2,
 * 3 and 5 return the result of a static call on the payload. Any other kind, including negative
 * ones, resolves a Koin scope for an activity.
 */
package app.compose.lambdas

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.UnityAdsModule
import org.koin.androidx.scope.ScopeActivity
import yads.bx2
import yads.rd0
import yads.wl2
import kotlin.Unit

// Runs one of several lambda bodies, picked by kind
class TaggedFunction0(
    private val payload: Any?,
    private val kind: Int
) : Function0<Any?> {
    /**
     * The kind and the payload type must match. A payload of the wrong type for its kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as Function0<Unit>).invoke()
                Unit
            }
            1 -> bx2.G0(payload as bx2)
            2 -> rd0.f(payload as rd0)
            3 -> wl2.b(payload as wl2)
            4 -> {
                (payload as VideoEditorViewModel).onEditorAction()
                Unit
            }
            5 -> ServiceProvider.O1(payload as UnityAdsModule)
            else -> {
                // Looks up the activity's scope, creating it and tying it to the lifecycle if missing
                val activity = payload as ScopeActivity
                val koin = bg.b_2.a(activity)
                val scopeId = hg.c_2.a(activity)
                val registry = koin.c
                // The scope is looked up by the activity's scope id. The later branch runs only
                // when no scope is found for that id.
                var scope = registry.c[scopeId] as sg.a_2?
                if (scope == null) {
                    val archetype = org.koin.androidx.scope.a_2.a
                    val scopeKoin = bg.b_2.a(activity)
                    val newScopeId = hg.c_2.a(activity)
                    scope = scopeKoin.b(newScopeId, pg.d_2(activity.javaClass.kotlin), activity, archetype)
                    val callback = org.koin.androidx.scope.e_2(activity)

                    val set = scope.h
                    // The close callback is added to the scope before the lifecycle observer, so
                    // it is already registered when the lifecycle observer is attached.
                    set.add(callback)
                    activity.lifecycle.addObserver(org.koin.androidx.scope.f_2(scope))
                }
                // Returns either the scope found by the lookup or the newly created one.
                scope
            }
        }
    }
}
