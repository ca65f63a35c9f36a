/*
 * Renders the paywall's main call-to-action button. Its colors, font and texts come from an
 * optional PaywallMainConfig, and any null or empty field falls back to a theme value or a string
 * resource. A shared MutableState<Boolean> for connectivity decides both what the button shows and
 * what a tap does. Online, it shows the label and calls onClick. Offline, it shows a progress
 * indicator, and a tap passes the context and config to showDismissableDialog. When the config's
 * gradient flag is true, a gradient image is layered under a transparent button.
 */
package app.paywall7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.compose.lambdas.showDismissableDialog
import app.inapp.models.PaywallMainConfig
import app.scrollanim.CircularIndicatorWithPadding
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.UiUtils
import dimens.scaledDpInt
import dimens.scaledSp

@Composable
fun ConnectionStatusCard(
    isInternetAvailable: MutableState<Boolean>,
    config: PaywallMainConfig?,
    isCompact: Boolean = false,
    verticalPadding: Dp = scaledDpInt(20),
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Transparent when the gradient flag is set, so the image drawn beneath it in the Box shows
    // through. Otherwise an empty or null clickButtonBgColor (for example "") fails takeIf and
    // falls back to the theme's button background.
    val backgroundColor = if (config?.alterGradientButton == true) androidx.compose.ui.graphics.Color.Transparent
        else config?.clickButtonBgColor?.takeIf { it.isNotEmpty() }?.let { ColorPalette.parseColor(it) }
            ?: AppTheme.getThemeStyle().buttonBackgroundColor

    val textColor = config?.clickButtonTextColor?.takeIf { it.isNotEmpty() }?.let { ColorPalette.parseColor(it) }
        ?: AppTheme.getThemeStyle().buttonTextColor

    val font = config?.clickButtonFontFamily?.takeIf { it.isNotEmpty() }?.let { UiUtils.getGoogleFont(it) }
        ?: TextStyles.RegularFont

    // Computed only in compact mode. With isCompact false it is null, so the small second line
    // below never appears. In compact mode, an empty or null clickButtonText falls back to the
    // skip string.
    val topText = if (isCompact) config?.clickButtonText?.takeIf { it.isNotEmpty() } ?:  stringResource(app.pd.R.string.skip) else null
    val bottomText = config?.cancelText?.takeIf { it.isNotEmpty() } ?: stringResource(
        app.pd.R.string.continue_with_ads)
    VerticalSpacer(verticalPadding)
    Box(modifier = Modifier.height(scaledDpInt(44))) {
        // Drawn before the Column, so the button sits on top of the gradient, which fills the
        // whole 44-dp Box.
        if (config?.alterGradientButton == true) {
            Image(
                painter =  painterResource(app.pd.R.drawable.gradient_button_primary),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .shadow(scaledDpInt(1), RoundedCornerShape(scaledDpInt(24)), clip = true)
                .background(backgroundColor, RoundedCornerShape(scaledDpInt(24)))
                .fillMaxWidth()
                .height(scaledDpInt(44))
                .debouncedClickable {
                    // Reads the state at tap time, so a tap made while offline goes to the dialog
                    // instead of onClick.
                    if (isInternetAvailable.value) onClick() else showDismissableDialog(context, config)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (isInternetAvailable.value) {
                Text(
                    text = bottomText,
                    modifier = Modifier.wrapContentHeight(),
                    color = textColor,
                    fontSize = scaledSp(if (isCompact) 12 else 14),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    fontFamily = font
                )
                // Needs both a non-empty topText, which only exists in compact mode, and a trial
                // flag of exactly true. The line itself shows the skip string in the theme text
                // color, not the config color.
                if (!topText.isNullOrEmpty() && config?.isSomeTrialAvailable == true) {
                    Text(
                        text = stringResource(app.pd.R.string.skip),
                        modifier = Modifier.wrapContentHeight(),
                        color = AppTheme.getThemeStyle().buttonTextColor,
                        fontSize = scaledSp(9),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
                    )
                }
            } else {
                // Offline, both labels are replaced by a single centered progress indicator
                // filling the button.
                Box(
                    modifier = Modifier.fillMaxSize().zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularIndicatorWithPadding(AppTheme.getThemeStyle().progressColor)
                }
            }
        }
    }
}
