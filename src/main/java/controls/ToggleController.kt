package controls

import androidx.compose.runtime.MutableState

/** A switch's checked state, which app.compose.ValueChangeHandler (kind 1) sets from the switch's change. */
class ToggleController(@JvmField val checkedState: MutableState<Boolean>)
