/*
 * Draws the paywall's main call-to-action button after a spacer, taking its colours, font and
 * label from an optional remote config and falling back to the theme and string resources. The
 * shared isInternetAvailable state drives both what the button shows and what a tap does. Online,
 * it shows the label and a tap runs onClick. Offline, it shows a progress indicator and a tap only
 * raises a toast. Callers own that state and must update it for the button to switch between the
 * two modes.
 */
package app.billing.paywall

import android.widget.Toast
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import dimens.sdp
import dimens.ssp
import androidx.compose.material3.CircularProgressIndicator
import app.inapp.models.PaywallMainConfig
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

object InternetBannerSection {

    @Composable
    fun showStatus(
        isInternetAvailable: MutableState<Boolean>,
        config: PaywallMainConfig?,
        topSpacing: Dp = 20.sdp,
        onClick: () -> Unit
    ) {
        val context = LocalContext.current
        // Gradient mode wins over a configured colour: the background is left Unspecified so the
        // image drawn behind the column shows through. The clickButtonBgColor branch is reached
        // only when config is non-null, because a null config makes config?.field null and
        // isNullOrEmpty true, which is why the !! assertions hold there.
        val buttonColor = when {
            config?.alterGradientButton == true -> Color.Unspecified
            !config?.clickButtonBgColor.isNullOrEmpty() -> ColorPalette.parseColor(config!!.clickButtonBgColor!!)
            else -> AppTheme.getThemeStyle().buttonBackground
        }
        val textColor = when {
            !config?.clickButtonTextColor.isNullOrEmpty() -> ColorPalette.parseColor(config!!.clickButtonTextColor!!)
            else -> AppTheme.getThemeStyle().buttonText
        }

        // A named font is looked up through UiUtils.getGoogleFont. If that returns null, the
        // regular font is used, the same as when no name is configured.
        val fontFamily = when {
            !config?.clickButtonFontFamily.isNullOrEmpty() -> UiUtils.getGoogleFont(
                config!!.clickButtonFontFamily!!
            ) ?: TextStyles.RegularFont

            else -> TextStyles.RegularFont
        }

        val buttonText = when {

            !config?.clickButtonText.isNullOrEmpty() -> config!!.clickButtonText!!
            else -> stringResource(R.string.str_free_trail_enabled)
        }

        VerticalSpacer(topSpacing)

        Box(modifier = Modifier.height(44.sdp)) {
            if (config?.alterGradientButton == true) {
                Image(
                    painter = painterResource(R.drawable.bg_paywall_click_button),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            // The lambda reads isInternetAvailable.value at tap time rather than capturing it, so
            // keying remember on the state object is enough for taps to follow connectivity
            // changes. It is rebuilt only when the state object, config, context or onClick
            // instance changes.
            val handleClick = remember(isInternetAvailable, config, context, onClick) {
                {
                    if (isInternetAvailable.value) {
                        onClick()
                    } else {
                        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(1.sdp, RoundedCornerShape(24.sdp), clip = true)
                    .background(buttonColor, RoundedCornerShape(24.sdp))
                    .fillMaxWidth()
                    .height(44.sdp)
                    .debouncedClickable(onClick = handleClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Offline, the label is replaced by a centred progress indicator, while the column
                // stays clickable and taps only show the toast.
                if (isInternetAvailable.value) {
                    Text(
                        text = buttonText,
                        modifier = Modifier.wrapContentSize(),
                        color = textColor,
                        fontSize = 14.ssp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = fontFamily
                    )
                } else {

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {

                        // Loading
                        CircularProgressIndicator(color = AppTheme.getThemeStyle().loaderColor)
                    }
                }
            }

        }
    }

}
