/*
 * Runs one parameterless deferred action picked by function. Codes 0, 2 and others delegate to a
 * helper on opCall, 1 checks by reflection that setEmbeddingRules(Set) is public, and 3 sets a
 * state flag to true.
 */
package app.dispatch

import androidx.compose.runtime.s0_2
import app.providers.h0_2
import com.ironsource.Bc_2
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import java.lang.reflect.Modifier
import yads.bx2

class DeferredInitializer(val opCall: Any?, val function: Int) :
    () -> Any? {

    override fun invoke(): Any? = when (function) {
        0 -> bx2.Z1(opCall as bx2)
        1 -> {
            // getMethod throws NoSuchMethodException rather than returning false when no such
            // public method exists.
            val method = (opCall as h0_2).b().getMethod("setEmbeddingRules", Set::class.java)
            Modifier.isPublic(method.modifiers)
        }
        2 -> Bc_2.c(opCall as Bc_2)
        3 -> {
            val mutableStateOpt = opCall as s0_2
            PreviewSavedVideoActivity.SENTINEL
            mutableStateOpt.setValue(true)
            Unit
        }

        else -> ServiceProvider.w2(opCall as ServicesRegistry)
    }
}
