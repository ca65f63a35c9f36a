/*
 * Renders centered placeholder states that fill the space they are given. showMessage shows an
 * illustration over a message. When the caller marks it as a hint and Remotes.showRewardHint is
 * set, it adds a reward line and a second image. showFetchError shows an image with a fixed
 * network-failure notice.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.remotes.Remotes
import app.ui.theme.AppTheme
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer

/**
 * isHint does two things: it shrinks the main image from 240 to 160 units, and it is one of the
 * two conditions for the hint block. For example, isHint = true with showRewardHint false gives
 * the 160-unit image and the message only.
 */
@Composable
fun showMessage(imageRes: Int, message: String, isHint: Boolean = false) {
    var visible by remember { mutableStateOf(true) }
    if (visible) {
        // fillMaxSize makes the Box take all available space, and wrapContentSize(Center) then
        // measures the column at its own size and centers it.
        Box(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer(scaledDpInt(16))
                // With a fixed height, full width and ContentScale.Fit, the image is scaled to fit
                // inside that box without cropping, keeping its aspect ratio.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .height(scaledDpInt(if (isHint) 160 else 240))
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
                VerticalSpacer(scaledDpInt(16))
                Text(
                    text = message,
                    color = AppTheme.themeStyle.surface,
                    fontSize = scaledSp(13),
                    textAlign = TextAlign.Center,
                )
                // The reward hint appears only when both the remote flag and isHint are true.
                if (Remotes.showRewardHint && isHint) {
                    // Only the plain text of the built string is shown
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(R.string.wait_earn))
                            withStyle(style = SpanStyle(color = AppTheme.themeStyle.primary)) {
                                append(stringResource(R.string.bg_remover))
                            }
                        }.text,
                        modifier = Modifier.padding(vertical = scaledDpInt(8)),
                        color = AppTheme.themeStyle.surface,
                        fontSize = scaledSp(12),
                        textAlign = TextAlign.Center,
                    )
                    // The tray image is 120 units tall and only as wide as it needs to be.
                    Image(
                        painter = painterResource(id = R.drawable.empty_tray),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(scaledDpInt(120)),
                    )
                }
            }
        }
    }
}

/**
 * The drawable id is used when the caller passes none. The message is fixed literal text rather
 * than a string resource, so it appears the same in every locale.
 */
@Composable
fun showFetchError(imageRes: Int = 2131231383) {
    var visible by remember { mutableStateOf(true) }
    if (visible) {
        Box(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Unlike showMessage, the image is drawn at its intrinsic size with no height or
                // scaling set.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                )
                VerticalSpacer(scaledDpInt(20))
                // The \n splits the notice into two centered lines.
                Text(
                    text = "Fails to fetch record.\nUnstable network, Try with stable network.",
                    color = AppTheme.themeStyle.surface,
                    fontSize = scaledSp(13),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
