/*
 * Reusable paywall buttons and a badge, built as composables on top of Box. Every clickable one
 * goes through debouncedClickable with a debounceTime of 200. Sizes and text sizes come from
 * scaledDp and scaledSp. Colours come either from the style returned by AppTheme.getThemeStyle()
 * or from ColorPalette. The close icon's image and width also depend on Remotes.isLargeLayout.
 */
package app.paywall8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.remotes.Remotes
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R

// Two identical diagonal gradients, built once when the file is loaded.
private val gradientBrushes = run {
    val firstGradient = Brush.linearGradient(
        listOf(
            Color(0xFFFF5F6D),
            Color(0xFFFFC77A)
        ),
        Offset(0f, 0f),
        Offset(700f, 300f)
    )

    // This last expression is the value that run returns, so it becomes gradientBrushes.
    Brush.linearGradient(
        listOf(
            Color(0xFFFF5F6D),
            Color(0xFFFFC77A)
        ),
        Offset(0f, 0f),
        Offset(700f, 300f)
    )
}

/**
 * Draws a full-width pill 44 scaled dp high with a 24 scaled dp corner radius. The fill is
 * style.secondary and the text is style.primary. The clickable modifier comes after fillMaxWidth,
 * so the whole width of the row responds to taps.
 */
@Composable
fun showLabeledButton(text: String, onClick: () -> Unit) {
    val style = AppTheme.getThemeStyle()
    val shape = RoundedCornerShape(scaledDp(24))

    Box(
        modifier = Modifier
            .background(style.secondary, shape)
            .fillMaxWidth()
            .debouncedClickable(click = onClick, debounceTime = 200)
            .height(scaledDp(44)),
        contentAlignment = Alignment.Center
    ) {
        // The horizontal padding keeps long text at least 20 scaled dp from the rounded ends.
        Text(
            text = text,
            color = style.primary,
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = scaledDp(20), vertical = scaledDp(4))
        )
    }
}

/**
 * Default values are evaluated during composition, so stringResource can supply the default label.
 * The VerticalSpacer is emitted before the button, so every call also adds a gap of space above
 * it.
 */
@Composable
fun showSpacedButton(
    space: Dp = scaledDp(20),
    text: String = stringResource(R.string.maybe_later),
    onClick: () -> Unit
) {
    val style = AppTheme.getThemeStyle()

    VerticalSpacer(space)

    val shape = RoundedCornerShape(scaledDp(24))

    // The shadow is applied first and clips to the same shape, so the white background and the
    // ripple stay inside the rounded outline.
    Box(
        modifier = Modifier
            .shadow(scaledDp(1), shape, clip = true)
            .background(style.white, shape)
            .fillMaxWidth()
            .debouncedClickable(click = onClick, debounceTime = 200)
            .height(scaledDp(44)),
        contentAlignment = Alignment.Center
    ) {
        // The text is coloured with the theme's accent, not primary, and uses ExtraBold instead of
        // SemiBold.
        Text(
            text = text,
            color = AppTheme.getThemeStyle().accent,
            fontSize = scaledSp(14),
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = scaledDp(20), vertical = scaledDp(4))
        )
    }
}

/**
 * Draws a close icon across the full width of the row, placed at the start, the end or the centre.
 */
@Composable
fun showAlignedIcon(alignment: Alignment = Alignment.Center, onClick: () -> Unit) {
    val baseModifier = Modifier
        .fillMaxWidth()
        .padding(scaledDp(8))

    // The requested alignment only decides where the icon sits horizontally.
    val horizontalAlignment = when (alignment) {
        Alignment.CenterStart -> Alignment.Start
        Alignment.CenterEnd -> Alignment.End
        else -> Alignment.CenterHorizontally
    }

    // wrapContentWidth shrinks the measured width to the icon's own width inside the full row. The
    // clickable modifier follows it, so only the icon itself responds to taps, not the padding or
    // the empty part of the row.
    Box(
        modifier = baseModifier
            .wrapContentWidth(horizontalAlignment)
            .debouncedClickable(click = onClick, debounceTime = 200)
    ) {
        val icon = painterResource(
            if (Remotes.isLargeLayout) R.drawable.ic_x_close_large
            else R.drawable.ic_x_close
        )

        // In a large layout the width is 100 scaled dp instead of 80, while the height stays at 36
        // in both cases.
        val iconWidth = if (Remotes.isLargeLayout) scaledDp(100) else scaledDp(80)

        val iconModifier = Modifier
            .width(iconWidth)
            .height(scaledDp(36))

        Image(
            painter = icon,
            contentDescription = null,
            modifier = iconModifier
        )
    }

}

/**
 * Lays the text over a rounded background image that is stretched by fillMaxSize to the given
 * width and height.
 */
@Composable
fun showSizedTextButton(width: Dp, height: Dp, text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .wrapContentWidth(Alignment.CenterHorizontally)
            .debouncedClickable(click = onClick, debounceTime = 200)
    ) {
        Image(
            painter = painterResource(R.drawable.bg_btn_white_rounded),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        Text(
            text = text,
            color = ColorPalette.White,
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * A small badge: the text is drawn over the offer image. The padding comes before the clickable
 * modifier, so the 20 scaled dp margin around the badge does not respond to taps.
 */
@Composable
fun showTextWithIcon(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(scaledDp(20))
            .debouncedClickable(click = onClick, debounceTime = 200)
    ) {
        // FillBounds stretches the image to exactly 60 by 28 scaled dp and ignores its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.bg_offer_price),
            contentDescription = null,
            modifier = Modifier
                .width(scaledDp(60))
                .height(scaledDp(28)),
            contentScale = ContentScale.FillBounds
        )

        // The Box takes the size of its largest child. Text wider than 60 scaled dp widens the
        // Box, but the image stays 60 scaled dp wide.
        Text(
            text = text,
            color = ColorPalette.White,
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
