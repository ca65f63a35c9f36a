/*
 * Holds the arguments of one ComposingPanelsKt.TextItems call: the two view models, the select and
 * dismiss callbacks and the incoming flags. It replays that call with whichever Composer it is
 * invoked with.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final UIStateControlsViewModel controlsViewModel;
    public final PelroLioSelectionViewModel filesViewModel;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    /**
     * These stored flags are reused on each replay; invoke sets bit 0 on them before calling
     * updateChangedFlags.
     */
    public final int changedFlags;

    public PanelLambda(UIStateControlsViewModel controlsViewModel, PelroLioSelectionViewModel filesViewModel, Function1 onSelect, Function1 onDismiss, int changedFlags) {
        this.controlsViewModel = controlsViewModel;
        this.filesViewModel = filesViewModel;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // For example, stored flags 6 become 7 before conversion, and flags that already have bit
        // 0 set pass through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((Integer) composer).intValue();
        ComposingPanelsKt.TextItems(controlsViewModel, filesViewModel, onSelect, onDismiss, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
