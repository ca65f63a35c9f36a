/*
 * Draws one feature line as a row. A fixed-size picture is loaded through createTransformedImage,
 * followed by a gap and then the text, with both items vertically centred.
 */
package onboarding

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import app.prefs.createTransformedImage
import app.ui.fonts.appFontFamily
import app.ui.theme.appColors
import dimens.sdp
import dimens.ssp

/** One feature line of the viral step: the feature's picture (an app asset) beside its text. */
@Composable
fun ViralFeatureRow(imageUrl: String, text: String, context: Context) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.sdp), verticalAlignment = Alignment.CenterVertically) {
        // ContentScale.Fit keeps the whole picture inside the 36 scaled dp square, leaving space
        // around non-square images rather than cropping them.
        Image(
            painter = createTransformedImage(imageUrl, context),
            contentDescription = null,
            modifier = Modifier.size(36.sdp),
            contentScale = ContentScale.Fit
        )
        // The gap between picture and text is a fixed 10 scaled dp.
        Spacer(Modifier.width(10.sdp))
        // The text uses the theme's textColor and appFontFamily at normal weight, 14 scaled sp.
        Text(text, color = appColors().textColor, fontSize = 14.ssp, fontFamily = appFontFamily(FontWeight.Normal))
    }
}
