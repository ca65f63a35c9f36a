/*
 * A Function0 that holds a kind code and two objects, target and argument, whose types depend on
 * the kind. Kind 1 sets a Boolean state to false and moves a StarterActivity on. Kind 2 resets the
 * text-editing state of a UIStateControlsViewModel and then runs a callback. Kinds 3 and above
 * call a Function2 with true and the int held in a MutableIntState.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// import yads.wr5; (SDK internal, not in the build)
// import yads.yr5; (SDK internal, not in the build)

public final class ComposeAction implements Function0 {

    public final Object target;
    public final Object argument;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // return yr5.a((yr5) obj2, (wr5) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                StarterActivity starterActivity = (StarterActivity) obj2;
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
                // The flag is already false by the time proceedToNextScreen runs.
                starterActivity.proceedToNextScreen();
                return Unit.INSTANCE;
            case 2:
                UIStateControlsViewModel uIStateControlsViewModel = (UIStateControlsViewModel) obj2;
                // Text editing is switched off with mode "add", the new-text flag is cleared and
                // the existing text is nulled before the callback runs, so the callback sees the
                // reset state.
                androidx.compose.runtime.MutableState<Pair<Boolean, String>> actionState = uIStateControlsViewModel.isTextEditingEnabled();
                ((androidx.compose.runtime.MutableState) actionState).setValue(new Pair<>(Boolean.FALSE, "add"));
                ((androidx.compose.runtime.MutableState) uIStateControlsViewModel.isNewTextAdded()).setValue(Boolean.FALSE);
                ((androidx.compose.runtime.MutableState) uIStateControlsViewModel.getExistingText()).setValue(null);
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                ((Function2) obj2).invoke(Boolean.TRUE,
                        Integer.valueOf(((androidx.compose.runtime.MutableIntState) obj).getIntValue()));
                return Unit.INSTANCE;
        }
    }

    /**
     * The constructor takes kind, target, then argument, so for kind 1 the first object is the
     * StarterActivity and the second is the MutableState.
     */
    public ComposeAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
