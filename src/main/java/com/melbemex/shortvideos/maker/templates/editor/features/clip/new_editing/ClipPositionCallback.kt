/*
 * Passes the position state, converted to Long, to onPosition; a null callback does nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.State

internal fun clipPositionCallback(
    onPosition: ((Long) -> Unit)?,
    positionState: State<Number>,
) {
    if (onPosition != null) {
        onPosition.invoke(positionState.value.toLong())
    }
}
