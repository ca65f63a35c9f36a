/*
 * Opens CompressVideoActivity with an animated transition and passes the first selected item's
 * uriString as the video_uri extra.
 */
package app.dashboard.tools

import android.content.Context
import android.content.Intent
import app.media.serial.FileSelectionModel
import app.util.ActivityUtils
import app.dashboard.compose.TemplateNavigator
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoActivity

class OpenCompressVideoAction(
    private val context: Context,
    private val mediaList: List<FileSelectionModel>,
) : () -> Unit {

    override fun invoke() {
        // Nothing starts when the context yields no activity. An empty mediaList still opens the
        // screen with a null video_uri, and items after the first are ignored.
        ActivityUtils.getActivity(context)?.let { activity ->
            TemplateNavigator.startActivityWithAnimation(
                activity = activity,
                intent = Intent(activity, CompressVideoActivity::class.java)
                    .putExtra("video_uri", mediaList.firstOrNull()?.uriString),
                isAiTemplate = false
            )
        }
    }
}
