/*
 * Composes a body that hands U_2.c a remembered ApplySelectionAction built from the view model and
 * two MutableState values, plus ComposableSingletons.lambda1, or skips the group when told to.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.material.U_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaptionsScreenBody implements Function2 {
        public final CaptionsViewModel viewModel;

        public final MutableState showDialog;

        public final MutableState isOpen;

        /**
         * Argument order differs from field order: the first MutableState becomes isOpen and the
         * second showDialog, so swapping them at a call site swaps their roles in
         * ApplySelectionAction.
         */
        public CaptionsScreenBody(MutableState mutableState, MutableState mutableState2, CaptionsViewModel captionsViewModel) {
        this.viewModel = captionsViewModel;
        this.isOpen = mutableState;
        this.showDialog = mutableState2;
    }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            // Compose only when the composer asks for it, otherwise skip the group
            if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                CaptionsViewModel captionsViewModel = this.viewModel;
                boolean changedInstance = composer.I(captionsViewModel);
                Object rememberedValue = composer.rememberedValue();
                // The action is rebuilt only when composer.I(viewModel) is true or nothing is
                // remembered yet; new isOpen or showDialog states alone keep the earlier action
                // and its captured states.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ApplySelectionAction(this.isOpen, this.showDialog, captionsViewModel);
                    composer.updateRememberedValue(rememberedValue);
                }
                U_2.c((Function0) rememberedValue, null, false, null, null, null, ComposableSingletons.lambda1, composer, 805306368, 510);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
}
