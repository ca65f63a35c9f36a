/*
 * Switch callback for AI template creation: stores the checked value, always clears the AI loading
 * flag, then sets the editor trigger source and logs the result as a permission event.
 */
package ai.bottomsheet

import androidx.compose.runtime.MutableState
import analytics.events.EditorEvents
import analytics.events.PermissionEvents

class AiTemplateToggleHandler(
    private val isAiEnabled: MutableState<Boolean>,
    private val isLoadingAi: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        isAiEnabled.value = isChecked
        isLoadingAi.value = false
        EditorEvents.triggerFrom = "createAITemplate"
        PermissionEvents.logPermissionResult("createAITemplate", isChecked)
    }
}
