/*
 * Gates adding or editing text on the current field contents. Non-empty text hands a new
 * AddOrEditTextAction, built from the captured view models, state, scale and keyboard controller,
 * to UiUtils.runDelayed with a delay argument of 50. Empty text shows a toast instead.
 */
package app.editor.compose;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.UiUtils;

public final class EmptyTextGuard implements Function0<Unit> {
    public final MutableState textState;
    public final Context context;
    public final UIStateControlsViewModel controlsViewModel;
    public final TextViewModel textViewModel;
    public final double scale;
    public final SoftwareKeyboardController density;

    public EmptyTextGuard(MutableState textState, Context context, UIStateControlsViewModel controlsViewModel, TextViewModel textViewModel, double scale, SoftwareKeyboardController density) {
        this.textState = textState;
        this.context = context;
        this.controlsViewModel = controlsViewModel;
        this.textViewModel = textViewModel;
        this.scale = scale;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The state must hold a TextFieldValue; any other value type fails this cast with
        // ClassCastException.
        String str = ((TextFieldValue) textState.getValue()).getText();
        // Only the length is tested, so text made of spaces counts as non-empty and is scheduled.
        if (str.length() > 0) {
            // The action receives the state object itself, not the string read above.
            UiUtils.runDelayed(50L, new AddOrEditTextAction(controlsViewModel, textViewModel, textState, scale, density));
        } else {
            // string resource id of the empty-text message
            UiUtils.showToastById(context, 2131952296);
        }
        return Unit.INSTANCE;
    }
}
