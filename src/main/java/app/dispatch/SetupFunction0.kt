/*
 * Builds or fetches one object from target according to caseIndex, casting target to the type each
 * case expects, so a mismatched pair fails with ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.compose.runtime.MutableState
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.inmobi.media.Xn
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import app.zalvono.ModelInstaller
import yads.bx2

// Runs one of several actions on target, chosen by caseIndex.
class SetupFunction0(val target: Any, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> bx2.d(target as bx2)
        1 -> ModuleInstall.getClient((target as ModelInstaller).appContext)
        // The delegate must hold a started HandlerThread, since getLooper returns null when the
        // thread is not alive.
        2 -> with(target as VideoEditingActivity) { Handler((lazyDelegate.value as HandlerThread).looper) }
        3 -> Xn.a(target as Xn)
        4 -> { (target as Function0<*>).invoke(); Unit }
        5 -> ServiceProvider.i(target as ServicesRegistry)
        // Writing the state notifies Compose readers of the flag.
        6 -> { (target as MutableState<Boolean>).value = true; Unit }
        else -> {
            // Every index above 6 treats target as a Context; mkdirs result is ignored, so an
            // existing directory passes.
            val cacheDir = (target as Context).cacheDir ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
    }
}
