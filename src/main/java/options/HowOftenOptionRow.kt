/*
 * Renders one selectable onboarding option as a 140 scaled dp card: an asset image loaded with
 * Coil over a centred title. The border takes the accent colour only while isEdited is true.
 * Selection is not held here; the caller passes isEdited and decides what onItemClick does.
 */
package options

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.inapp.models.NewBoardingModel
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dimens.scaledDp
import dimens.scaledSp

/**
 * One onboarding option: its picture (an app asset) over its title, outlined in the theme's accent
 * while chosen. A tap calls [onItemClick]; the step decides what choosing means.
 */
@Composable
fun HowOftenOptionRow(context: Context, boardingModel: NewBoardingModel, isEdited: Boolean, onItemClick: () -> Unit) {
    val style = AppTheme.getThemeStyle()
    // One shape serves the border, the card clip and the image clip, so all their corners match.
    val shape = RoundedCornerShape(scaledDp(12))
    // The outer padding spaces neighbouring cards, the border is drawn, and the clip then bounds
    // the clickable area before the inner padding insets the content. When unselected, the border
    // is transparent rather than removed, so selecting doesn't change the card's size.
    Column(
        Modifier.padding(scaledDp(4)).width(scaledDp(140))
            .border(scaledDp(2), if (isEdited) style.accent else Color.Transparent, shape)
            .clip(shape).clickable(onClick = onItemClick).padding(scaledDp(6)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context).data("file:///android_asset/${boardingModel.drawablePath}").build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.75f).clip(shape),
            placeholder = ColorPainter(style.surface),
            error = ColorPainter(style.surface),
            contentScale = ContentScale.Crop
        )
        // A non-zero titleRes takes priority over the plain title string.
        Text(
            if (boardingModel.titleRes != 0) stringResource(boardingModel.titleRes) else boardingModel.title,
            Modifier.padding(top = scaledDp(6)),
            color = style.textColor,
            fontSize = scaledSp(12),
            textAlign = TextAlign.Center
        )
    }
}
