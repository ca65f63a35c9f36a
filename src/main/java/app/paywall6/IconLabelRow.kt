package app.paywall6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c1_2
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
import i1.D_2
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * Each entry becomes one icon-plus-text row, shown in this order, below the description.
 */
val labelResIds = listOf(R.string.son_outlet, R.string.elo_toast, R.string.xon_plausible)

@Composable
fun drawRow(labelRes: Int) {
    Box(modifier = c1_2.u(Modifier, null, 3), contentAlignment = Alignment.TopStart) {
        // The 16dp bottom padding spaces consecutive label rows, since they are emitted as
        // separate list items.
        Row(
            modifier = c1_2.u(Modifier.padding(bottom = 16.scaledDp), null, 3),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                modifier = Modifier.padding(horizontal = 4.scaledDp), painter = painterResource(id = R.drawable.svg_rtd), contentDescription = ""
            )

            Text(
                modifier = c1_2.c.weight(1f, false),
                text = stringResource(id = labelRes),
                color = ColorPalette.White,
                fontWeight = D_2.k,
                fontFamily = TextStyles.RegularFont,
                fontSize = 12.scaledSp,
                textAlign = TextAlign.Start
            )
        }
    }
}
