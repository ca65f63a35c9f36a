package app.compose.lambdas

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp

/** Clickable that drops a tap coming less than [waitInterval] ms after the last one it passed. */
@Composable
fun Modifier.debouncedClickable(waitInterval: Long = 300L, onClick: () -> Unit): Modifier {
    var lastClick by remember { mutableLongStateOf(0L) }
    return clickable {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= waitInterval) {
            lastClick = now
            onClick()
        }
    }
}

@Composable
fun Modifier.debouncedClickable(debounceTime: Int, click: () -> Unit): Modifier =
    debouncedClickable(debounceTime.toLong(), click)

@JvmName("debouncedClickableOn")
@Composable
fun debouncedClickable(modifier: Modifier, waitInterval: Long = 300L, onClick: () -> Unit): Modifier =
    modifier.debouncedClickable(waitInterval, onClick)

/**
 * The no-connection notice. Screens show it while the network monitor reports no connection
 * (OthersUIStateControlsViewModel.isPurchaseDialogVisible holds the connected state).
 */
@Composable
fun showMessageText() {
    Text(
        text = stringResource(R.string.no_internet_connection),
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors.accent)
            .padding(vertical = 6.scaledDp),
        color = appColors.onAccent,
        fontSize = 13.scaledSp,
        textAlign = TextAlign.Center,
    )
}

/** The processing screens' title animation: a spinner in the accent colour, filling its box. */
@Composable
fun showTitleText() {
    CircularProgressIndicator(modifier = Modifier.fillMaxSize(), color = appColors.accent)
}

/** VerticalSpacer in the form the Java lines call: the height in dp, no default mask. */
@Composable
@JvmName("VerticalSpacer")
fun verticalSpacerFromJava(height: Dp) = VerticalSpacer(height)

/** HorizontalSpacer in the form the Java lines call: the width in dp, no default mask. */
@Composable
@JvmName("HorizontalSpacer")
fun horizontalSpacerFromJava(width: Dp) = HorizontalSpacer(width)

/**
 * A list's or panel's loading state: a progress ring of [size] (its natural size when not
 * positive) in [color] (the accent when unspecified), centred in the full width.
 */
@Composable
@JvmName("ColoredBox")
fun ColoredBox(size: Dp = Dp(0f), color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified) {
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxWidth().padding(vertical = 16.scaledDp),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        LoadingIndicator(size, color)
    }
}

/** A panel's loading state: a progress ring of [size] (its natural size when not positive), centred in its box. */
@Composable
@JvmName("LoadingBox")
fun LoadingBox(size: Dp) {
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        LoadingIndicator(size)
    }
}

/** A placeholder shown while content loads: a solid box of [size] in [color]. */
@Composable
@JvmName("Placeholder")
fun Placeholder(size: Dp, color: androidx.compose.ui.graphics.Color) {
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxWidth().height(size).background(color),
    )
}

/**
 * The no-connection dialog: its card (WifiSettingsScreenLambda) closes it, or opens the system
 * Wi-Fi settings; either way, and on a tap outside, it is dismissed through [onDone].
 */
@Composable
fun showDismissableDialog(context: android.content.Context, onDone: () -> Unit) {
    androidx.compose.ui.window.Dialog(onDismissRequest = onDone) {
        WifiSettingsScreenLambda(context, onDone).invoke(androidx.compose.runtime.currentComposer, 0)
    }
}
