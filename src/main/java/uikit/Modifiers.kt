/*
 * Makes a modifier clickable with no visual press feedback.
 */
package uikit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable without the press ripple. */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = composed {
    // composed keeps one interaction source per use across recompositions, and a null indication
    // turns off the ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
