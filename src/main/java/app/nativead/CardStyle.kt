package app.nativead

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import dimens.scaledDp

/** The rounded outline of a card that holds a native ad (the editor's export card). */
@Composable
fun Modifier.cardStyle(cornerRadius: Int = 16): Modifier = clip(RoundedCornerShape(scaledDp(cornerRadius)))
