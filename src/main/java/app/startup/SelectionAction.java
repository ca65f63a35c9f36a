/*
 * Bundles two no-argument actions, chosen by kind, that read target and argument as different
 * types. Kind 0 takes the starter activity and the picked language string, advances to the next
 * screen and logs the choice. Every other kind takes the text-editing view model and an optional
 * keyboard controller, switches text editing off, clears the held text and hides the keyboard.
 */
package app.startup;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import app.util.DebugLog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Function0<Unit> {
    // Selects which of the bundled actions this instance runs
    public final int kind;
    public final Object target;
    public final Object argument;

    public SelectionAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                StarterActivity activity = (StarterActivity) target;
                String language = (String) argument;
                int step = StarterActivity.INITIAL_STEP;
                activity.proceedToNextScreen();
                DebugLog.write("LANGUAGE_LOG", "Language selected: " + language);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so target must be the view model or the cast
            // throws ClassCastException.
            default:
                UIStateControlsViewModel viewModel = (UIStateControlsViewModel) target;
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) argument;
                MutableState<Pair<Boolean, String>> dialogState = viewModel.isTextEditingEnabled();
                Pair<Boolean, String> pair = new Pair<>(Boolean.FALSE, "add");
                dialogState.setValue(pair);
                ((MutableState) viewModel.getExistingText()).setValue(null);
                // A null controller is allowed; the state is still reset and only the hide call is
                // skipped.
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
