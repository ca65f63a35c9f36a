/*
 * Shows a single-line placeholder for a text field's inner content while its text is empty, using
 * the theme hint colour and scaled 12 sp type.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.AppTheme
import dimens.scaledSp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

class TextFieldDecorator(
    private val textState: MutableState<TextFieldValue>
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (textState.value.text.isEmpty()) {
            Text(
                text = stringResource(R.string.screen_text_editor_tool_screen_textfield_placeholder_label),
                color = AppTheme.getThemeStyle().hintColor,
                fontSize = 12.scaledSp(),
                lineHeight = 12.scaledSp(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Runs after the placeholder check on every call, so the inner field is always emitted and
        // the placeholder is emitted ahead of it rather than in its place.
        innerTextField()
    }

}
