package app.callbacks

import android.content.Context
import app.dispatch.CacheSupplierL
import app.dispatch.ResetFlagAndInvokeAction
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import java.io.File

/**
 * Builds a loader cached in custom_coil_cache without adding any entry to e, unlike the GIF and
 * media suppliers.
 */
class CoilCacheSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        val appClass = AppClass.instance
        val context: Context = AppClass.contextProvider.getAppContext()
        val cacheDir = File(context.cacheDir, "custom_coil_cache")
        DebugLog.write("AppStartup_LOG", "AppClass:onCreate...getGeneralCache()")
        // General image loader with its own cache directory
        return u3.d_2.a_2(context).apply {
            d = lazy(ResetFlagAndInvokeAction(cacheDir, 3))
            c = lazy(CacheSupplierL(context, 3))
            b()
        }.a()
    }
}
