/*
 * Draws one list row: a fixed drawable icon followed by a white semi-bold label looked up from a
 * string resource id. labelResIds lists the label ids that OthersLazyContent turns into one
 * drawRow each, in this order.
 */
package app.paywall6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp
import dimens.scaledSp
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * The order of these ids is the on-screen order of the rows, and each added id adds one more row
 * to the paywall list.
 */
val labelResIds = listOf(R.string.son_outlet, R.string.elo_toast, R.string.xon_plausible)

@Composable
fun drawRow(labelRes: Int) {
    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
        // Rows are spaced by this 16 scaled dp bottom padding, not by spacers between list items.
        Row(
            modifier = Modifier.padding(bottom = 16.scaledDp).wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                modifier = Modifier.padding(horizontal = 4.scaledDp), painter = painterResource(id = R.drawable.svg_rtd), contentDescription = ""
            )

            // weight(1f, false) lets a long label take the width left after the icon and wrap,
            // without stretching a short label to fill the row.
            Text(
                modifier = Modifier.fillMaxSize().weight(1f, false),
                text = stringResource(id = labelRes),
                color = ColorPalette.White,
                fontWeight = FontWeight.SemiBold,
                fontFamily = TextStyles.RegularFont,
                fontSize = 12.scaledSp,
                textAlign = TextAlign.Start
            )
        }
    }
}
