/*
 * Supplies CrashActivity's screen as a plain two-argument function, so the activity can pass it
 * wherever composable content of that shape is expected. The layout is an icon and fixed text. The
 * only behaviour is the restart button, whose action is remembered per activity and run on tap.
 */
package app.crash2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.dispatch.CrashRestartAction
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler.CrashActivity
import dimens.scaledDp
import dimens.scaledSp

/**
 * Content lambda for CrashActivity: an outer box holding a padded inner box, which holds a column
 * of icon, title, message, spacer and restart button. (Kotlin form of CrashScreen.java, whose
 * compiled Compose calls stay out of the build.)
 */
class CrashScreen(val activity: CrashActivity) : Function2<Composer, Int, Unit> {

    /**
     * Built once per CrashScreen and capturing activity, so every composition of this instance
     * draws for the same activity.
     */
    private val content: @Composable () -> Unit = {
        Box(modifier = Modifier) {
            // The box fills the screen, then pads by 12, then wrapContentSize centres the column
            // inside the padded area rather than the whole screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.scaledDp)
                    .wrapContentSize(Alignment.Center)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(2131231527),
                        contentDescription = null,
                        modifier = Modifier.size(32.scaledDp)
                    )
                    // Title and message share the same 14 scaled sp size, centred, and differ only
                    // in using the theme's title and subtitle colours.
                    Text(
                        "Sorry for Inconvenience",
                        color = appColors.titleText,
                        fontSize = 14.scaledSp,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        "We have detected an anomaly due to which restarting app is imminent. To start using app again, please click \"Restart App\".",
                        color = appColors.subtitleText,
                        fontSize = 14.scaledSp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(20.scaledDp))
                    // The restart callback is rebuilt only when the activity differs, so
                    // recompositions hand the button the same instance.
                    val onRestart = remember(activity) { CrashRestartAction(activity, 3) }
                    Button(onClick = { onRestart.invoke() }) {
                        Text("Restart App")
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
