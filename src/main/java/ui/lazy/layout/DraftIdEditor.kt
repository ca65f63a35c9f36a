package ui.lazy.layout

import android.content.SharedPreferences

/**
 * Stores [draftId] under last_draft_project_id, which the dashboard reads to reopen that draft.
 * Kind 3 is the only one the app uses.
 */
class DraftIdEditor(
    private val draftId: String,
    private val kind: Int,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("last_draft_project_id", draftId)
    }
}
