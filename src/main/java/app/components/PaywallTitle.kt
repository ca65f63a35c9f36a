/*
 * Draws one centred, bold, white heading from a string resource across the full width.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp

/** The paywall's heading above its feature list. */
@Composable
fun PaywallTitle() {
    // The colour is fixed white rather than taken from the theme; the 24 scaled dp on each side
    // keeps long headings off the screen edges when they wrap.
    Text(
        text = stringResource(R.string.paywall_heading),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.scaledDp()),
        color = Color.White,
        fontSize = 22.scaledSp(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
