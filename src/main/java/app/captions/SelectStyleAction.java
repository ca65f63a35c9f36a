/*
 * Click handler that sets the view model's selected track type to the captured track's type, then
 * hides the dialog.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectStyleAction implements Function0 {
    public final CaptionsViewModel viewModel;
    public final CaptionTrack track;
    public final androidx.compose.runtime.MutableState dialogVisible;

    public SelectStyleAction(CaptionsViewModel viewModel, CaptionTrack track, androidx.compose.runtime.MutableState dialogVisible) {
        this.viewModel = viewModel;
        this.track = track;
        this.dialogVisible = dialogVisible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selected type is written before dialogVisible is set to false, so the new selection
        // is already stored when the dialog closes.
        this.viewModel.getSelectedTrackType().setValue(this.track.getType());
        this.dialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
