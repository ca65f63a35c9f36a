package app.callbacks

import app.dispatch.CacheFactory
import app.dispatch.DispatchSupplierA
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import java.io.File

class CacheSupplier(
    val kind: Int
) : Function0<Any?> {
    /**
     * kind 0 builds a loader cached in custom_gif_cache, kind 1 calls CrashlyticsWorkers.b(), and
     * any other kind returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AppClass.instance.let { appClass ->
            val context = AppClass.contextProvider.getAppContext()
            val file = File(context.cacheDir, "custom_gif_cache")
            // Image loader with a GIF decoder and its own cache directory
            u3.d_2.a_2(context).apply {
                e = u3.b_2.a_2().also {
                    (it.e as MutableCollection<Any?>).add(w3.q_2.a_2())
                }.c()
                // lazy defers both factories until first read, so neither runs while the builder
                // is being configured.
                d = lazy(CacheFactory(file, 2))
                c = lazy(DispatchSupplierA(context, 4))
                b()
            }.a()
        }
        1 -> CrashlyticsWorkers.b()
        else -> Unit
    }
}
