package app.measurement

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import dimens.scaledDp

/** The chip shapes of the editor's effect rows. */
object Shapes {
    @androidx.compose.runtime.Composable
    fun rounded(): Shape = RoundedCornerShape(scaledDp(8))
}
