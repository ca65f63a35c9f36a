/*
 * Provides the Compose pieces for the splash screen. SplashLogo draws a themed circular progress
 * indicator. SplashScreenUI2 fills the screen with a repeating progress GIF in the centre and,
 * near the bottom, an action button plus a restore-purchases note when billing is not enabled.
 */
package app.startup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.material.showActionButton
import app.material.showRepeatingGif
import app.prefs.getBillingCapability
import app.ui.theme.AppTheme
import app.util.DebugLog
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * Both sizes are plain floats read as dp, and height sets the stroke width rather than a height;
 * the defaults take the values of scaledDpInt(28) and scaledDpInt(2).
 */
@Composable
fun SplashLogo(width: Float = scaledDpInt(28).value, height: Float = scaledDpInt(2).value) {
    CircularProgressIndicator(
        modifier = Modifier.width(width.dp),
        color = AppTheme.getThemeStyle().accentColor,
        strokeWidth = height.dp
    )
}

@Composable
fun SplashScreenUI2() {
    val context = LocalContext.current
    // The empty click handler makes the full-screen box take taps, so they don't reach anything
    // behind the splash.
    Box(
        modifier = Modifier.fillMaxSize().clickable { },
        contentAlignment = Alignment.Center
    ) {
        // Logs on every composition of this content, not once per screen.
        DebugLog.write("AppStartup_LOG", "SplashActivity:onCreate...SplashScreenUI()")
        Box(modifier = Modifier.width(scaledDpInt(140)).height(scaledDpInt(140))) {
            // Dark theme uses progress_gif, otherwise progress_light_gif.
            showRepeatingGif(
                if (AppTheme.isDarkTheme) R.drawable.progress_gif else R.drawable.progress_light_gif
            )
        }
        Column(
            modifier = Modifier.padding(bottom = scaledDpInt(36)).align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showActionButton()
            // The note appears only when the billing capability reports that it is not enabled.
            if (!context.getBillingCapability().isEnabled()) {
                Text(
                    text = stringResource(R.string.restore_purchases_text),
                    modifier = Modifier.wrapContentWidth().padding(horizontal = scaledDpInt(12)),
                    color = AppTheme.getThemeStyle().secondaryTextColor,
                    fontSize = scaledSp(13),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
