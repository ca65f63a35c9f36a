package app.dispatch

import android.net.Uri
import app.dashboard.compose.DashboardLauncher
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
// import com.unity3d.services.core.di.ServiceProvider (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry (SDK internal, not in the build)
// import yads.bx2 (SDK internal, not in the build)
// import yads.xr5 (SDK internal, not in the build)
import java.io.File

class PreviewCleanupAction(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // 0 -> bx2.b2(source as bx2)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 1 -> xr5.a(source as xr5)
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            2 -> {
                val activity = source as PreviewSavedVideoActivity
                // Despite its name, this holds the grid files view model, not a URI.
                val uri = activity.pelroLioViewModel

                // Files of any project type other than "Saved" are dropped after returning to the
                // dashboard.
                if (activity.projectType != "Saved") {
                    DashboardLauncher.openMainDashboard(activity, null, false)
                    Uri.parse(activity.savedFileUri.toString()).apply {
                        // Only the text after the first "/" is used under filesDir, e.g.
                        // "x/clip.mp4" gives "clip.mp4"; the file is removed right away.
                        File(activity.filesDir, toString().substringAfter("/")).delete()
                    }

                }

                ActivityUtils.findActivity(activity)?.finish()

                // Both values are cleared whether or not the file was kept.
                uri.templateCategory.value = null
                uri.templateDurationLabel.value = null
                Unit
            }

            // else -> ServiceProvider.g3(source as ServicesRegistry)
            else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        }
    }
}
