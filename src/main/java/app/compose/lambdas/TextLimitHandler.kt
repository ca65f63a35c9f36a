package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.internal.ads.jD
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class TextLimitHandler(
    private val textState: MutableState<TextFieldValue>,
    private val onTextChange: Function1<String, Unit>
) : Function1<TextFieldValue, Unit> {

    /**
     * Over-long input is dropped whole. textState keeps its previous value and onTextChange is not
     * called, so pasting 41 characters changes nothing.
     */
    override fun invoke(newValue: TextFieldValue) {
        val text = newValue.text
        // Accept at most 40 characters and keep the cursor at the end.
        if (text.length <= 40) {
            val cursor = text.length
            textState.value = newValue.copy(
                selection = jD.a(cursor, cursor)
            )
            onTextChange(text)
        }
    }
}

/** Ignores its input and passes the view model's current state value on. */
class ViewModelStateForwarder(
    private val viewModel: OthersUIStateControlsViewModel,
    private val onValue: Function1<Any?, Unit>
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        val value = viewModel.uiState.value
        onValue(value)
    }
}
