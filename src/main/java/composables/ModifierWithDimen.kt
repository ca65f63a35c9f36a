package composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.scaledDp

/** Clips to a rounded rectangle whose corner is the given dimen, scaled (as LongPredicate.modifierWithDimen does). */
@Composable
fun Modifier.modifierWithDimen(dimen: Int): Modifier = clip(RoundedCornerShape(scaledDp(dimen)))
