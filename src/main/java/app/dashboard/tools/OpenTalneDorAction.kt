/*
 * Opens the video or the image screen of the same tool with an animated transition. The screen is
 * chosen by mediaType, and the first selected item's uriString is handed over.
 */
package app.dashboard.tools

import android.content.Context
import android.content.Intent
import app.media.serial.FileSelectionModel
import app.util.ActivityUtils
import app.dashboard.compose.TemplateNavigator
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens.ImageEditorActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.TalneDorVideoActivity

class OpenTalneDorAction(
    private val context: Context,
    private val mediaType: String,
    private val mediaList: List<FileSelectionModel>,
) : () -> Unit {

    override fun invoke() {
        // When the context yields no activity, nothing is started.
        ActivityUtils.getActivity(context)?.let { activity ->
            TemplateNavigator.startActivityWithAnimation(
                activity = activity,
                intent = if (mediaType == "Video") {
                    // Only the exact, case-sensitive value "Video" picks this screen, keyed
                    // video_uri. "video" or any other value goes to the image editor below.
                    Intent(activity, TalneDorVideoActivity::class.java)
                        .putExtra("video_uri", mediaList.firstOrNull()?.uriString)
                } else {
                    // This branch uses the image_uri key, and an empty mediaList gives a null
                    // value.
                    Intent(activity, ImageEditorActivity::class.java)
                        .putExtra("image_uri", mediaList.firstOrNull()?.uriString)
                },
                isAiTemplate = false
            )
        }
    }
}
