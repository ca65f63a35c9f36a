package app.dashboard.ui

import kotlin.jvm.functions.Function1
import yads.dl1
import editor.models.EffectLayer
import app.util.PropertyReader

/**
 * Kind 2 throws unless the value read is a non-null Float. The last branch returns p1 unchanged
 * after its cast.
 */
class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> M.c_2(M.T_2.a((p1 as M.x_2).a()))
            1 -> dl1.e(p1)
            2 -> PropertyReader.read(p1 as EffectLayer, "it", "colorShift") as Float
            else -> p1 as v3.f_2.a_2
        }
    }
}
