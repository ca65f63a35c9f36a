package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.prefs.PreferenceUtils
import app.remote.templates.MiniTemplate
import app.util.DebugLog
import prefs.SHOW_MEDIA_HINT

/** The media hint closed: it goes, and the slot's media request goes on to the picker; the hint shows again next time. */
fun onHintConfirmed(context: Context, showSourcePicker: MutableState<Boolean>, mediaHintText: MutableState<String?>, shouldShowHint: MutableState<Boolean>) {
    mediaHintText.value = null
    showSourcePicker.value = true
}

/** The media hint's own button: the hint goes and, when [checked], stays gone from now on; the picker opens. */
fun onHintChecked(checked: Boolean, context: Context, mediaHintText: MutableState<String?>, showSourcePicker: MutableState<Boolean>, shouldShowHint: MutableState<Boolean>) {
    if (checked) {
        PreferenceUtils.putValue(context, false, SHOW_MEDIA_HINT)
        shouldShowHint.value = false
    }
    mediaHintText.value = null
    showSourcePicker.value = true
}

/** Notes the template the screen shows (a debug line each composition). */
fun onTemplateShown(miniTemplate: MiniTemplate?) {
    DebugLog.log("ai template shown: ${miniTemplate?.title}")
}
