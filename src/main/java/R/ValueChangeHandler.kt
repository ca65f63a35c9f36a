/*
 * Stores each new TextFieldValue, mirrors its text into textState and calls onChange only when
 * that text differs from the previously mirrored one.
 */
package R

class ValueChangeHandler(
    valueState: androidx.compose.runtime.MutableState<Any?>,
    textState: androidx.compose.runtime.MutableState<Any?>,
    val onChange: (String) -> Unit,
) : (Any?) -> Any? {
    val lastValueState: androidx.compose.runtime.MutableState<Any?> = valueState
    val textState: androidx.compose.runtime.MutableState<Any?> = textState

    override fun invoke(p0: Any?): Any? =
        run {
            val layout = p0 as androidx.compose.ui.text.input.TextFieldValue
            lastValueState.value = layout
            // The comparison reads textState before the overwrite below. Selection-only changes
            // never reach onChange, and a null previous text counts as different.
            val text = (textState.value as String?) == layout.annotatedString.text
            textState.value = layout.annotatedString.text
            if (text.not()) {
                onChange(layout.annotatedString.text)
            }
            Unit
        }
}
