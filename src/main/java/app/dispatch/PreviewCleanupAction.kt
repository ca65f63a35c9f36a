package app.dispatch

import android.net.Uri
import app.dashboard.compose.DashboardLauncher
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import yads.bx2
import yads.xr5
import java.io.File

class PreviewCleanupAction(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> bx2.b2(source as bx2)
            1 -> xr5.a(source as xr5)
            2 -> {
                val activity = source as PreviewSavedVideoActivity
                // Despite its name, this holds the grid files view model, not a URI.
                val uri = activity.pelroLioViewModel

                // Files of any project type other than "Saved" are dropped after returning to the
                // dashboard.
                if (activity.projectType != "Saved") {
                    DashboardLauncher.openMainDashboard(6, activity, null, false)
                    Uri.parse(activity.savedFileUri.toString()).apply {
                        // Only the text after the first "/" is used under filesDir, e.g.
                        // "x/clip.mp4" gives "clip.mp4"; deleteOnExit marks the file for removal
                        // when the VM exits, not now.
                        File(activity.filesDir, toString().substringAfter("/")).deleteOnExit()
                    }

                }

                ActivityUtils.findActivity(activity)?.finish()

                // Both values are cleared whether or not the file was kept.
                uri.value.templateCategory.value = null
                uri.value.templateDurationLabel.value = null
                Unit
            }

            else -> ServiceProvider.g3(source as ServicesRegistry)
        }
    }
}
