/*
 * Click handler that removes the caption track of the type held in selectedType from the view
 * model, then closes the dialog by writing false to dialogVisible.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplySelectionAction implements Function0 {
    public final CaptionsViewModel viewModel;
    public final androidx.compose.runtime.MutableState selectedType;
    public final androidx.compose.runtime.MutableState dialogVisible;

    public ApplySelectionAction(androidx.compose.runtime.MutableState selectedType, androidx.compose.runtime.MutableState dialogVisible, CaptionsViewModel viewModel) {
        this.viewModel = viewModel;
        this.selectedType = selectedType;
        this.dialogVisible = dialogVisible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast assumes selectedType holds a TrackType. Removal runs before the dialog is
        // hidden, so if removeTrack throws, dialogVisible keeps its current value.
        TrackType trackType = (TrackType) this.selectedType.getValue();
        this.viewModel.removeTrack(trackType);
        this.dialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
