package app.audio.trim

import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivityCopy

fun exitCompositionTask(activity: VideoEditingActivityCopy) {
    UiUtils.showToastById(activity, R.string.msg_export_cancelled)

    // The cache is shared at class level, so it is cleared here rather than left for the next
    // screen.
    VideoEditingActivityCopy.cutoutCache = null
    activity.finish()
}
