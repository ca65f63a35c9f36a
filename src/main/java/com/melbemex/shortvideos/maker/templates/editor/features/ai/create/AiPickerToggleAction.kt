/*
 * Callback for a pick flag: it sets the picker's visibility to the flag, always hides the menu,
 * records the trigger source for editor events and logs the flag as a permission result.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import analytics.events.EditorEvents
import analytics.events.PermissionEvents
import androidx.compose.runtime.MutableState

internal class AiPickerToggleAction(
    private val pickerVisibleState: MutableState<Boolean>,
    private val menuVisibleState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isPick: Boolean) {
        pickerVisibleState.value = isPick
        menuVisibleState.value = false
        EditorEvents.triggerFrom = "aiTemplatePicker"
        PermissionEvents.logPermissionResult("aiTemplatePicker", isPick)
    }
}
