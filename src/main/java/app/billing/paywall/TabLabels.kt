/*
 * Supplies the three tab title string ids in display order, plus the row that renders one of them
 * as a badge image followed by white text. ItemListContent emits one lazy item per id.
 */
package app.billing.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.sdp
import dimens.ssp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import com.melbemex.shortvideos.maker.templates.editor.R

object TabLabels {
    /**
     * The order here is the order the labels appear in the list. Adding an id adds a row with no
     * other change.
     */
    val tabTitleIds = listOf(
        R.string.weekly_promotion,
        R.string.lifetime_promotion,
        R.string.trial
    )

    @Composable
    fun TabLabel(titleId: Int) {
        Box(modifier = Modifier.wrapContentSize()) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 2.sdp).wrapContentSize()
            ) {

                // The badge keeps its drawable's own size, padded 4 sdp on each side.
                Image(
                    painter = painterResource(R.drawable.bg_paywall_tab_badge),
                    contentDescription = "",
                    modifier = Modifier.padding(horizontal = 4.sdp)
                )
                // weight(1f, false) gives the text the width left after the badge without forcing
                // it to fill that width, so long titles wrap instead of pushing the badge out.
                Text(
                    text = stringResource(titleId),
                    fontSize = 12.ssp,
                    color = ColorPalette.White,
                    modifier = Modifier.fillMaxSize().weight(1f, false),
                    fontFamily = TextStyles.RegularFont,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }
        }
    }


}
