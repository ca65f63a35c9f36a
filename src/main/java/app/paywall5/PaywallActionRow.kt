/*
 * Draws the paywall's top strip as one Row spaced with SpaceAround and centred vertically. The
 * premium label takes weight 1f, so it absorbs all width that the crown, the restore label and the
 * close icon leave over, and wrapContentWidth centres the text in that slot. Its text is read
 * through UiUtils.getString and upper-cased, while the restore text comes from stringResource. The
 * restore label is held to one line and scrolls once with basicMarquee when it is wider than its
 * space, and its debouncedClickable modifier calls onRestore. All sizes pass through scaledDp and
 * scaledSp.
 */
package app.paywall5

import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.AppTheme
import app.compose.lambdas.debouncedClickable
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * Crown, premium label, restore label and close icon in one row. Only the restore label has a
 * click handler (onRestore); other taps fall through to whatever wraps the row.
 */
@Composable
fun showPaywallActionRow(onRestore: () -> Unit) {
    val context = LocalContext.current
    // MAIN ROW (Four Items)
    Row(
        modifier = Modifier
            .padding(scaledDp(4)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // LEFT: Crown Icon
        Image(
            painter = painterResource(R.drawable.premium_crown_pic_bgr),
            contentDescription = null,
            modifier = Modifier
                .size(scaledDp(24))
                .padding(horizontal = scaledDp(4)),
            alignment = Alignment.CenterStart
        )



        //-------PREMIUM TEXT-----------
        Text(
            UiUtils.getString(R.string.premium).uppercase(),
            color = AppTheme.getThemeStyle().white,
            fontWeight = FontWeight.Bold,
            fontSize = scaledSp(14),
            modifier = Modifier.weight(1f).wrapContentWidth()
        )

        //-------RESTORE TEXT-----------
        Text(
            stringResource(R.string.restore_purchases),
            color = AppTheme.getThemeStyle().white,
            fontWeight = FontWeight.SemiBold,
            fontSize = scaledSp(11),
            maxLines = 1,
            modifier = Modifier.basicMarquee(iterations = 1).wrapContentWidth().debouncedClickable(onClick = onRestore)
        )


        // The close icon fills its full 24 by 24 scaled dp, while the crown's 4 dp horizontal
        // padding sits inside its own 24 dp size and leaves it a 16 dp wide drawing area.
        Image(
            painter = painterResource(R.drawable.close_purchase_icon),
            contentDescription = null,
            modifier = Modifier.size(scaledDp(24)),
            alignment = Alignment.CenterEnd
        )

    }
}
