/*
 * Draws a bordered, padded box around a BasicTextField whose text lives in local state. The state
 * starts from the caller's value and is reset whenever that value changes. Each edit updates the
 * local text first and then reports it through onValueChange. The keyboard shows a search key, and
 * pressing it calls onSearch.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import app.ui.theme.appColors
import dimens.scaledDp
import dimens.scaledSp

/**
 * A bordered one-line text field for a search. It shows [value] and follows it when the caller
 * changes it; each edit goes to [onValueChange], and the keyboard's search action to [onSearch].
 */
@Composable
fun SearchTextField(
    value: String,
    borderWidth: Dp,
    height: Dp,
    cornerRadius: Dp,
    enabled: Boolean,
    singleLine: Boolean,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
) {
    // remember holds what the user typed across recompositions, even when the caller doesn't pass
    // the new text back; value is read here only on first composition.
    var text by remember { mutableStateOf(value) }
    // Keyed on value, so it runs only when the caller's value changes. If value stays "cat" while
    // the user types "cats", the field keeps "cats"; if the caller then passes "", the field
    // clears.
    LaunchedEffect(value) { text = value }
    val colors = appColors()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .border(borderWidth, colors.outline, RoundedCornerShape(cornerRadius))
            .padding(horizontal = scaledDp(10)),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Writing text before calling onValueChange makes the edit show at once, whether or not
        // the caller stores it.
        BasicTextField(
            value = text,
            onValueChange = { text = it; onValueChange(it) },
            enabled = enabled,
            singleLine = singleLine,
            textStyle = TextStyle(color = colors.textColor, fontSize = scaledSp(13)),
            cursorBrush = SolidColor(colors.accent),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
