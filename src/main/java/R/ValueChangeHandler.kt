package R

class ValueChangeHandler(
    valueState: androidx.compose.runtime.s0_2<Any?>,
    textState: androidx.compose.runtime.s0_2<Any?>,
    val onChange: (String) -> Unit,
) : (Any?) -> Any? {
    val lastValueState: androidx.compose.runtime.s0_2<Any?> = valueState
    val textState: androidx.compose.runtime.s0_2<Any?> = textState

    override fun invoke(p0: Any?): Any? =
        run {
            val layout = p0 as k1.H_2
            lastValueState.value = layout
            // The comparison must happen before the overwrite. onChange fires only when the text
            // differs from the previous value, including the first call, when the stored value is
            // null.
            val text = (textState.value as String?) == layout.a.c
            textState.value = layout.a.c
            if (text.not()) {
                onChange(layout.a.c)
            }
            Unit
        }
}
