/*
 * Suspend effect that ignores its scope and logs one editor analytics event tagged
 * "text_background_sheet_open".
 */
package app.colorpicker

import analytics.events.EditorEvents
import kotlinx.coroutines.CoroutineScope

class BackgroundSheetOpenEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EditorEvents.logEditorClose("text_background_sheet_open")
    }
}
