/*
 * Draws the paywall's continue button, styled from an optional PaywallMainConfig, with theme
 * defaults wherever a config value is null or empty. When alterGradientButton is true, a stretched
 * gradient image sits behind a transparent button body. Taps go to a remembered OfferClickHandler,
 * passed to debouncedClickable with a 200 ms value. While isInternetAvailable is false, a progress
 * indicator replaces the label. A spacer of the given height comes before the button.
 */
package app.norrilin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.inapp.models.PaywallMainConfig
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.scrollanim.CircularIndicatorWithPadding
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun DrawOfferItem(
    isInternetAvailable: MutableState<Boolean>,
    config: PaywallMainConfig?,
    spacing: Dp = scaledDp(20),
    onClick: () -> Unit
) {
    val context = LocalContext.current

    val ctaStyle = config?.let { it.alterGradientButton }
    // Gradient mode wins over clickButtonBgColor: the body stays transparent so the image drawn
    // beneath it shows through.
    val backgroundColor = if (ctaStyle == true) {
        androidx.compose.ui.graphics.Color.Transparent
    } else {
        if (config?.clickButtonBgColor?.isNotEmpty() == true) {
            ColorPalette.parseColor(config.clickButtonBgColor)
        } else {
            AppTheme.getThemeStyle().buttonBackground
        }
    }

    // A configured text color wins even in gradient mode; without one, gradient buttons use white
    // and all others use the theme's button text color.
    val textColor = if (config?.clickButtonTextColor?.isNotEmpty() == true) {
        ColorPalette.parseColor(config.clickButtonTextColor)
    } else {
        if (ctaStyle == true) {
            ColorPalette.White
        } else {
            AppTheme.getThemeStyle().buttonText
        }
    }

    // A non-empty family name is looked up through UiUtils.getGoogleFont; a null or empty name
    // falls back to the regular font.
    val fontFamily =
        config?.clickButtonFontFamily?.takeIf { it.isNotEmpty() }?.let { UiUtils.getGoogleFont(it) }
            ?: TextStyles.RegularFont

    val buttonText = config?.clickButtonText?.takeIf {
        it.isNotEmpty()
    } ?: stringResource(R.string.continue_str)

    VerticalSpacer(height = spacing)

    // Button container with an optional gradient image behind the button
    Box(
        modifier = Modifier.height(scaledDp(44))
    ) {
        if (ctaStyle == true) {
            // FillBounds stretches the image to the full 44 dp box in both directions without
            // keeping its aspect ratio.
            Image(
                painter = painterResource(R.drawable.bg_cta_button),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
            )
        }

        // Keyed on all four inputs, so a new handler is built only when one of them changes, not
        // on every recomposition.
        val clickAction = remember(isInternetAvailable, config, context, onClick) {
            OfferClickHandler(isInternetAvailable, config, context, onClick)
        }

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .background(backgroundColor, RoundedCornerShape(scaledDp(24)))
                .fillMaxWidth(1f)
                .height(scaledDp(44))
                .debouncedClickable(200L, clickAction),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The click modifier stays attached while the spinner shows; only the content inside
            // changes with connectivity.
            if (isInternetAvailable.value) {
                Text(
                    text = buttonText,
                    modifier = Modifier.wrapContentSize(),
                    color = textColor,
                    fontSize = scaledSp(14),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    fontFamily = fontFamily
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularIndicatorWithPadding(
                        AppTheme.getThemeStyle().progressColor
                    )
                }
            }
        }
    }
}
