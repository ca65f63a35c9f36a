/*
 * Draws the decoration around the editor's text field. It centres the inner field in a full-width
 * box with vertical padding. A one-line hint is laid over the field whenever the shared text state
 * is empty.
 */
package app.editor.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSpInt
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun TextFieldDecorator(textFieldValueState: MutableState<TextFieldValue>, innerTextField: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = scaledDpInt(12)),
        contentAlignment = Alignment.Center,
    ) {
        // Hint shown while the field is empty
        if (textFieldValueState.value.text.isEmpty()) {
            Text(
                text = stringResource(R.string.enter_text),
                modifier = Modifier.wrapContentHeight().align(Alignment.Center),
                color = AppTheme.themeStyle.hintColor,
                fontSize = scaledSpInt(12),
                lineHeight = scaledSpInt(12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The inner field is always composed, even while the hint shows, so the cursor and input
        // keep working. It is added after the hint, so it draws on top of it within the Box.
        innerTextField()
    }
}
