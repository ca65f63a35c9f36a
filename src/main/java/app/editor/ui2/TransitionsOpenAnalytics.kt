package app.editor.ui2

import analytics.events.EditorEvents

// Logs that the transitions sheet was opened
internal suspend fun transitionsOpenAnalytics()
{
    // The event name is passed as a fixed string. Analytics consumers match on it exactly.
    EditorEvents.logEditorClose("video_transitions_open")
}
