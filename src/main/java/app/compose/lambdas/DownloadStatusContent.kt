/*
 * Builds a card whose colours all come from the current theme style; the caller owns the status
 * string's MutableState, so it moves the text on by writing to that state.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp

/**
 * The card of MusicDownloadingDialog: a spinner over the status text that the download moves on,
 * and Cancel when the caller gives an action for it.
 */
@Composable
fun ScreenContent(statusText: MutableState<String>, onCancel: (() -> Unit)?) {
    val style = AppTheme.getThemeStyle()
    // Background comes before padding, so the rounded fill covers the padded area and the 20-unit
    // inset sits inside it.
    Column(
        Modifier.background(style.dialogBackground, RoundedCornerShape(scaledDp(12))).padding(scaledDp(20)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = style.accent)
        VerticalSpacer(scaledDp(12))
        // Reading value during composition ties the text to the state, so each new string redraws
        // it.
        Text(statusText.value, color = style.textColor)
        if (onCancel != null) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel), color = style.accent) }
        }
    }
}
