package app.functions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import dimens.scaledDp

/** Clips to a rounded rectangle whose corner radius is the screen-scaled [radius]. */
fun Modifier.roundedCorner(radius: Int): Modifier = composed { clip(RoundedCornerShape(scaledDp(radius))) }
