package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import w0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition block that shows the captions panel again with the same view model, back callback
 * and modifier.
 */
public final class CaptionsRouteContent implements Function2 {
    public final Function0 onBack;

    public final l_2 modifier;

    public final int flags;

    public final CaptionsViewModel viewModel;

    /**
     * The view model comes first here, while the back callback and modifier follow it in this
     * order.
     */
    public CaptionsRouteContent(CaptionsViewModel captionsViewModel, Function0 function0, l_2 modifier, int i) {
        this.viewModel = captionsViewModel;
        this.onBack = function0;
        this.modifier = modifier;
        this.flags = i;
    }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int i = this.flags;
            // The low bit of the stored flags is always set before passing them on. For example,
            // flags 2 becomes 3.
            CaptionsPanel.showCaptions(this.viewModel, this.onBack, this.modifier, composer, R0_2.a(i | 1));
            return Unit.INSTANCE;
        }
}
