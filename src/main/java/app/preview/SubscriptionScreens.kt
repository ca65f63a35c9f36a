/*
 * Builds two Compose pieces for subscription screens: a tappable list row and a header whose whole
 * area acts as a close control. Both size everything through scaledDpInt and scaledSp and read
 * colors from AppTheme.getThemeStyle() at composition time. Both send taps through
 * debouncedClickable to the caller's lambda, so they hold no state of their own.
 */
package app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.o1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import app.material.B5
import i1.D_2

/**
 * A row of title text with a fixed trailing icon, plus an optional divider line. Despite its name,
 * dividerColor colors the title text; the divider uses the theme's lineColor at 10% alpha.
 */
@Composable
fun SubscriptionItem(
    title: String,
    dividerColor: Color = AppTheme.getThemeStyle().secondaryTextColor,
    showDivider: Boolean = true,
    onItemClick: () -> Unit,
) {
    // The fixed height of 36 must fit the row and, when shown, the divider's spacer of 2 and line
    // of 1; the click area spans all of them.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 10.scaledDpInt(),
                vertical = 4.scaledDpInt()
            )
            .fillMaxWidth()
            .debouncedClickable(onClick = { onItemClick() })
            .height(36.scaledDpInt()),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // weight(1f) lets the title take the leftover width, so the icon of size 28 stays at
            // the end.
            Text(
                text = title,
                modifier = Modifier.weight(1f).then(o1_2()),
                color = dividerColor,
                fontSize = 14.scaledSp(),
                fontWeight = D_2.i
            )

            Image(
                painter = painterResource(2131231448),
                contentDescription = null,
                modifier = Modifier.size(28.scaledDpInt()),
                alignment = Alignment.CenterEnd
            )
        }

        // Divider
        if (showDivider) {
            VerticalSpacer(2.scaledDpInt())

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.scaledDpInt())
                    .background(AppTheme.getThemeStyle().lineColor.copy(alpha = 0.1f))
            )
        }
    }
}

/**
 * A centered column of title, an image, description and the closeIconRes image; tapping anywhere
 * in it, not just the close icon, calls onCloseClick.
 */
@Composable
fun CloseableHeader(
    title: String,
    description: String,
    closeIconRes: Int,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = c1_2.t(
            Modifier
                .padding(
                    horizontal = 14.scaledDpInt(),
                    vertical = 4.scaledDpInt()
                )
                .fillMaxWidth()
                .debouncedClickable(onClick = { onCloseClick() }),
            3
        ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = AppTheme.getThemeStyle().primaryTextColor,
            fontSize = 18.scaledSp(),
            fontWeight = D_2.m,
            textAlign = TextAlign.Center,
            style = B5.a.current.j
        )

        Image(
            painter = painterResource(2131231653),
            contentDescription = null,
            alignment = Alignment.Center
        )

        VerticalSpacer(4.scaledDpInt())

        Text(
            text = description,
            color = AppTheme.getThemeStyle().secondaryTextColor,
            fontSize = 14.scaledSp(),
            fontWeight = D_2.i,
            textAlign = TextAlign.Center
        )

        // This image has no click handler of its own; its taps reach the column's handler.
        Image(
            painter = painterResource(closeIconRes),
            contentDescription = null,
            modifier = c1_2.c.padding(24.scaledDpInt()),
            alignment = Alignment.Center
        )
    }
}
