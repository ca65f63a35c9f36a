/*
 * Applies a picked caption track by copying its type into the view model's selected track type
 * state and then hiding a visibility state.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectCaptionAction implements Function0 {
    public final MutableState visible;

    public final CaptionTrack item;

    public final CaptionsViewModel viewModel;

    public SelectCaptionAction(CaptionsViewModel captionsViewModel, CaptionTrack captionTrack, MutableState mutableState) {
        this.viewModel = captionsViewModel;
        this.item = captionTrack;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        // The selection is written before visible turns FALSE, so anything reacting to the hide
        // already sees the new track type; the view model's state object is fetched again on each
        // call rather than cached.
        MutableState<TrackType> mutableState = this.viewModel.getSelectedTrackType();
        TrackType trackType = this.item.getType();
        mutableState.setValue(trackType);
        this.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
