/*
 * Accepts a text field edit only when the new text has at most 300 characters.
 */
package app.editor.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

class TextLimitValidator(
    private val context: Context,
    private val textState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(
        newValue: TextFieldValue
    ) {
        if ( newValue.annotatedString.text.length <= 300 ) {
            textState.value = newValue
        } else {
            // An over-long edit is dropped as a whole: the state keeps its earlier value and a
            // toast is shown.
            UiUtils.showToastById( context, R.string.lbl_text_limit_reached )
        }
    }
}
