package app.editor.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** The text editor's field change: the typed value becomes the editor's text state. */
class TextValueChangeHandler(
    private val context: Context,
    private val textState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        textState.value = value
    }
}
