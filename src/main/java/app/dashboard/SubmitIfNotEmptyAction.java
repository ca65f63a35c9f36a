/*
 * Submit action for a text field held in Compose state: when the TextFieldValue text is empty it
 * shows a toast from a string resource, otherwise it passes that text to onSubmit.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitIfNotEmptyAction implements Function0 {
    public final MutableState state;
    public final Context context;
    public final Function1 onSubmit;

    public SubmitIfNotEmptyAction(MutableState state, Context context, Function1 onSubmit) {
        this.state = state;
        this.context = context;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        State state = this.state;
        if (((androidx.compose.ui.text.input.TextFieldValue) state.getValue()).getText().length() == 0) {
            UiUtils.showToastById(context, 2131952295);
        } else {
            // Only non-empty text gets here; no trimming is done, so a single space has length 1
            // and is submitted.
            String text = ((androidx.compose.ui.text.input.TextFieldValue) state.getValue()).getText();
            onSubmit.invoke(text);
        }
        return Unit.INSTANCE;
    }
}
