package foryou

import androidx.compose.runtime.MutableState

/**
 * The local-import page's "Import content" button when a kind has no files: the page goes back to
 * its audio and video pick options.
 */
class OpenPickerAction(val node: LocalImportNode, val mediaKind: MutableState<String>) : () -> Unit {
    override fun invoke() {
        mediaKind.value = ""
    }
}
