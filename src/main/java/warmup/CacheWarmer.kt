package warmup

import android.content.pm.PackageManager
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

/**
 * Lazily supplies a value chosen by kind. Kind 1 gives the backend's base URL, read from the
 * manifest's "backend_base_url" meta-data setting (it points at this machine); any other kind
 * gives an empty string.
 */
class CacheWarmer(val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> {
            val context = AppClass.appContext
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getString("backend_base_url") ?: ""
        }
        else -> ""
    }
}
