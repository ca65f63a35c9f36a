/*
 * Draws a single fixed-height row of up to three rounded pill buttons. The first button always
 * appears; the second appears only when secondTitle is non-null, and the third only when
 * firstButtonText is non-null. Each button has weight 1f, so the visible buttons split the row
 * width equally. For example, one button fills the row and three buttons get a third each. Each
 * button has its own background color from appColors() and uses the debounced clickable for taps.
 */
@file:JvmName("DualTitleButtonsKt")

package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.ButtonTextColor
import app.ui.theme.appColors
import modifiers.roundedClip as roundedCorners
import app.compose.lambdas.debouncedClickable as appClickable

/**
 * The title and button-text parameters decide which buttons are shown. A null callback for a shown
 * button leaves that button visible but makes taps do nothing.
 */
@Composable
fun TwoTitleRow(
    firstTitle: String,
    secondTitle: String? = null,
    firstClick: () -> Unit,
    onSecondButtonClick: (() -> Unit)? = null,
    firstButtonText: String? = null,
    onFirstActionClick: (() -> Unit)? = null
) {
    // The row is 38 scaled dp tall and each button is 32, so vertical centering leaves about 3
    // scaled dp above and below each pill.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(horizontal = 6.scaledDp, vertical = 6.scaledDp)
            .fillMaxWidth()
            .height(38.scaledDp)
    ) {
        // The first button has no null check and is always drawn. Its callback is required, so
        // every tap reaches firstClick.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(horizontal = 6.scaledDp)
                .height(32.scaledDp)
                .weight(1f)
                .roundedCorners(16)
                .background(appColors().firstButtonColor)
                .appClickable(onClick = { firstClick() })
        ) {
            // maxLines = 1 keeps the pill at a fixed height. Long titles are cut off instead of
            // wrapping. The Black weight sets this label apart from the Light labels on the other
            // two buttons.
            Text(
                text = firstTitle,
                fontWeight = FontWeight.Black,
                color = ButtonTextColor,
                fontSize = 12.scaledSp,
                letterSpacing = 1.sp,
                maxLines = 1,
                modifier = Modifier.padding(horizontal = 10.scaledDp, vertical = 6.scaledDp)
            )
        }

        // Visibility depends only on secondTitle. If onSecondButtonClick is null, the ?.invoke()
        // below does nothing, so the button shows but ignores taps.
        if (secondTitle != null) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(horizontal = 6.scaledDp)
                    .height(32.scaledDp)
                    .weight(1f)
                    .roundedCorners(16)
                    .background(appColors().secondButtonColor)
                    .appClickable(onClick = { onSecondButtonClick?.invoke() })
            ) {
                Text(
                    text = secondTitle,
                    fontWeight = FontWeight.Light,
                    color = appColors().secondButtonTextColor,
                    fontSize = 12.scaledSp,
                    letterSpacing = 1.sp,
                    maxLines = 1,
                    modifier = Modifier.padding(horizontal = 10.scaledDp, vertical = 6.scaledDp)
                )
            }
        }

        // Visibility depends on firstButtonText, not on onFirstActionClick. Passing text without a
        // callback gives a button that does nothing when tapped.
        if (firstButtonText != null) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(horizontal = 6.scaledDp)
                    .height(32.scaledDp)
                    .weight(1f)
                    .roundedCorners(16)
                    .background(appColors().thirdButtonColor)
                    .appClickable(onClick = { onFirstActionClick?.invoke() })
            ) {
                Text(
                    text = firstButtonText,
                    fontWeight = FontWeight.Light,
                    color = ButtonTextColor,
                    fontSize = 12.scaledSp,
                    letterSpacing = 1.sp,
                    maxLines = 1,
                    modifier = Modifier.padding(horizontal = 10.scaledDp, vertical = 6.scaledDp)
                )
            }
        }
    }
}
