/*
 * Draws a centred row holding a small image followed by a caption. The image path is first passed
 * through resolveAssetUrl and then turned into a painter by createTransformedImage with the given
 * Context.
 */
package onboarding

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import dimens.scaledSp
import app.prefs.createTransformedImage
import app.ui.theme.AppTheme
import app.util.UiUtils

@Composable
fun ImageWithCaption(imageLink: String, text: String, context: Context) {
    var image = imageLink
    image = UiUtils.resolveAssetUrl(image)
    val painter = createTransformedImage(image, context)
    // The row spans the full width minus 12 scaled dp on each side and centres its content. The 42
    // by 20 image, the 6 dp gap and the text therefore stay together in the middle.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.scaledDp()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(20.scaledDp())
                .width(42.scaledDp())
        )
        Spacer(Modifier.width(6.scaledDp()))
        // The text has no width limit of its own, so a long caption takes the rest of the row and
        // wraps at 12 sp with a 13 sp line height.
        Text(
            text = text,
            fontSize = 12.scaledSp(),
            color = AppTheme.getThemeStyle().textColor,
            lineHeight = 13.scaledSp(),
            fontFamily = UiUtils.getInterFont(FontWeight.Normal)
        )
    }
}
