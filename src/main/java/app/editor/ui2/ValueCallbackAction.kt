package app.editor.ui2

import androidx.compose.runtime.FloatState

// Click action that reports the current value of valueProvider under the given label.
class ValueCallbackAction(
    @JvmField val label: String?,
    @JvmField val onValueChange: (String, Float) -> Unit,
    @JvmField val valueProvider: FloatState
) : () -> Unit {
    override fun invoke() {
        // A null label makes the click do nothing; the float is read at click time, not
        // construction.
        label?.let { labelNonNull ->
            val value = valueProvider.floatValue
            onValueChange(labelNonNull, value)
        }
    }
}
