package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import dimens.scaledDp

/** Padding on every side by the screen-scaled size of [value]. */
fun Modifier.scaledPadding(value: Number): Modifier = composed { padding(scaledDp(value)) }
