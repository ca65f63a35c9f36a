/*
 * Shows the captions panel by handing a view model, a back callback and a Modifier to
 * CaptionsPanelKt.showCaptions whenever it is invoked with a Composer, all captured once by the
 * constructor.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaptionsRouteContent implements Function2 {
    public final Function0 onBack;

    public final Modifier modifier;

    public final int flags;

    public final CaptionsViewModel viewModel;

    public CaptionsRouteContent(CaptionsViewModel captionsViewModel, Function0 function0, Modifier modifier, int i) {
        this.viewModel = captionsViewModel;
        this.onBack = function0;
        this.modifier = modifier;
        this.flags = i;
    }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // The int argument is only unboxed, so a null there throws; showCaptions receives the
            // stored flags with the lowest bit set and run through updateChangedFlags, so flags 0
            // become 1 and 4 become 5 before that call.
            int i = this.flags;
            CaptionsPanelKt.showCaptions(this.viewModel, this.onBack, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            return Unit.INSTANCE;
        }
}
