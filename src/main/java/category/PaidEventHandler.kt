/*
 * Draws the category screen's top bar: a full-width row, 44 scaled dp high with 12 scaled dp side
 * padding, holding a vertically centred left arrow that runs eventHandler when tapped.
 */
package category

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp

/** Top row of the category screen: a back arrow that runs [eventHandler]. */
@Composable
fun PaidEventHandler(eventHandler: () -> Unit) {
    // Padding follows the fixed height, so it only insets the arrow sideways and the bar stays 44
    // scaled dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.scaledDp)
            .padding(horizontal = 12.scaledDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 20 scaled dp icon is the whole tap target, tinted with appColors.iconColor so it
        // follows the theme.
        Image(
            painter = painterResource(R.drawable.left_arrow),
            contentDescription = null,
            modifier = Modifier.size(20.scaledDp).debouncedClickable(onClick = eventHandler),
            colorFilter = ColorFilter.tint(appColors.iconColor),
        )
    }
}
