/*
 * Shows an export-cancelled toast, clears the shared cutout cache and finishes the editing
 * activity.
 */
package app.audio.trim

import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

fun exitCompositionTask(activity: VideoEditingActivity) {
    UiUtils.showToastById(activity, R.string.msg_export_cancelled)

    VideoEditingActivity.cutoutCache = null
    activity.finish()
}
