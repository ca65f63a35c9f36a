package app.content

import analytics.events.EditorEvents
import kotlinx.coroutines.CoroutineScope

/**
 * Logs that the sticker animation sheet was opened.
 */
class SheetOpenLogger : suspend (CoroutineScope) -> Unit {
    /**
     * Sends the sheet-open label to editor analytics whenever the launched block runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        EditorEvents.logEditorClose("sticker_animation_sheet_open")
    }
}
