/*
 * Writes a zoom and pan into the held clip, but only when the reported path equals the clip's file
 * path. Updates for any other path are ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableState
import editor.models.Clip
import app.models2.ZoomPan

class ZoomPanUpdater(private val clip: MutableState<Clip?>) : ((ZoomPan, String?) -> Unit) {
    override fun invoke(zoomPan: ZoomPan, path: String?) {
        // With a null clip and a null path the paths match, but the copy on null leaves the clip
        // null.
        if (clip.value?.file?.path == path) clip.value = clip.value?.copy(zoomPan = zoomPan)
    }
}
