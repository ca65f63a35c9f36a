/*
 * Keeps one filter layer in a mutable state flow; both public flow properties are that same flow
 * object, so writes through either reach every collector.
 */
package app.editor.filters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import editor.models.FilterLayer

class FilterConfigHolder(
    initial: FilterLayer
) {

    private val _configFlow = MutableStateFlow(initial)

    val configFlow: MutableStateFlow<FilterLayer> =
        _configFlow

    @JvmField
    val configFlowCopy: MutableStateFlow<FilterLayer> = _configFlow


    fun updateConfig(
        update: (FilterLayer) -> FilterLayer
    ) {
        _configFlow.value =
            update(_configFlow.value)
    }

    fun setAnimationEnabled(enabled: Boolean) {
        // Copy keeps every other field and changes only isChecked, which the shader program reads
        // to decide whether to filter.
        _configFlow.value =
            _configFlow.value.copy(
                isChecked = enabled,
            )
    }

}
