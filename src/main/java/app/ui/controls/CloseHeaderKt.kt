/*
 * Builds a header row with a title from the choose_template string and a close icon at the end.
 * The icon calls onClose through debouncedClickable, imported here as safeClickable. The close
 * drawable is picked from AppTheme.isDarkTheme.
 */
package app.ui.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable as safeClickable
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun CloseHeader(onClose: () -> Unit) {

    // The padding is applied before fillMaxWidth, so the row fills the width left after a 6 scaled
    // dp inset on each side, at a fixed 38 scaled dp height.
    val headerHorizontalPadding = 6.scaledDpInt()

    Row(
        modifier = Modifier
            .padding(horizontal = headerHorizontalPadding)
            .fillMaxWidth()
            .height(38.scaledDpInt()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        VerticalSpacer(4.scaledDpInt())

        // weight(1f) gives the title all width not taken by the spacer and icon, which keeps the
        // icon at the row's end whatever the title length.
        Text(
            text = stringResource(R.string.choose_template),
            modifier = Modifier.weight(1f),
            color = AppTheme.getThemeStyle().textPrimary,
            fontSize = 16.scaledSp(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        )

        // The theme is followed by choosing between two drawables rather than by tinting one.
        val icon =
            painterResource(
                if (AppTheme.isDarkTheme)
                    R.drawable.ic_dialog_close_dark
                else
                    R.drawable.ic_dialog_close_light
            )

        // Padding after size keeps the slot at 36 scaled dp but leaves 24 scaled dp of width
        // inside. Because safeClickable comes last, only that inner 24 by 36 area takes taps.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(36.scaledDpInt())
                .padding(horizontal = 6.scaledDpInt())
                .safeClickable { onClose() }
        )
    }
}
