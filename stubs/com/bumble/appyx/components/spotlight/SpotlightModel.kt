// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// the elements of a spotlight and which of them is active.
package com.bumble.appyx.components.spotlight

import androidx.compose.runtime.mutableStateOf

class SpotlightModel<InteractionTarget : Any>(
    items: List<InteractionTarget>,
    initialActiveIndex: Float = 0f,
) {
    class State<InteractionTarget>(
        val elements: List<InteractionTarget>,
        val activeIndex: Float,
    )

    // Snapshot state, so a composition that reads currentState follows each activation.
    private val state = mutableStateOf(State(items, initialActiveIndex))

    val currentState: State<InteractionTarget> get() = state.value

    /** Makes the element at [index] active; an index outside the elements is ignored. */
    fun activate(index: Float) {
        val current = state.value
        if (index >= 0f && index.toInt() < current.elements.size) {
            state.value = State(current.elements, index)
        }
    }
}
