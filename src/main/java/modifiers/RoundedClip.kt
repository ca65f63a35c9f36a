package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.scaledDpInt

/** Clips to a rounded rectangle whose corners are [radius] scaled dp. */
@Composable
fun Modifier.roundedClip(radius: Int): Modifier = clip(RoundedCornerShape(scaledDpInt(radius)))
