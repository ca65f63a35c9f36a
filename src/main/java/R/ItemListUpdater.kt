/*
 * Holds editing collaborators. updateItems copies the items, prepends a fresh k1.m_2, runs
 * owner.editProcessor.a on the result and hands its output to onLayoutChanged.
 */
package R

class ItemListUpdater(
    val owner: EditorState,
    val controller: app.ui2.C0_2,
    val layoutState: k1.H_2,
    val isEnabled: Boolean,
    val isSelectable: Boolean,
    val scrollState: app.ui2.R0_2,
    val layoutConfig: k1.A_2,
    val contentState: ContentState,
    val measurer: Measurer,
    onLayoutChanged: (k1.H_2) -> Unit,
    val maxItems: Int,
) {
    val defaultCallbacks: CallbackDefaults.Callbacks =
        CallbackDefaults.callbacks

    val onLayoutChanged: (k1.H_2) -> Unit =
        onLayoutChanged

    fun updateItems(items: List<k1.j_2>) {
        onLayoutChanged(
            owner.editProcessor.a(
                items.toMutableList().also { it.add(0, k1.m_2()) }
            )
        )
    }
}
