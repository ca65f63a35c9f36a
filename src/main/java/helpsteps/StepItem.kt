/*
 * Renders one tappable help step as a rounded card row: the icon on the left, then a column with
 * the title over the description, all vertically centred.
 */
package helpsteps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors
import dimens.scaledDp
import dimens.scaledSp

/** One step of a help guide: its icon, then the step's title over its description. */
@Composable
fun StepItem(title: String, description: String, iconRes: Int, onClick: () -> Unit) {
    // Background and click handling are applied before the inner padding, so the whole rounded
    // card, padding included, is drawn and takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors.cardBackground, RoundedCornerShape(10.scaledDp))
            .debouncedClickable(onClick = onClick)
            .padding(12.scaledDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative (null contentDescription) at a fixed 36 scaled dp, with a 12
        // scaled dp gap before the text.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(36.scaledDp))
        HorizontalSpacer(12.scaledDp)
        Column {
            // The title is semi-bold at 14 sp in textColor, set above the 13 sp description in
            // secondaryText.
            Text(text = title, color = appColors.textColor, fontSize = 14.scaledSp, fontWeight = FontWeight.SemiBold)
            Text(text = description, color = appColors.secondaryText, fontSize = 13.scaledSp)
        }
    }
}
