package app.common

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A click with the theme's ripple as its indication. */
fun Modifier.clickableWithRipple(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
