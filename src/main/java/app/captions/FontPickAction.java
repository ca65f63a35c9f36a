/*
 * Click handler that asks the view model to transliterate caption segments, using the captured
 * context and the captured track's language code.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontPickAction implements Function0 {
    public final CaptionsViewModel viewModel;
    public final android.content.Context context;
    public final CaptionTrack track;

    public FontPickAction(CaptionsViewModel viewModel, android.content.Context context, CaptionTrack track) {
        this.viewModel = viewModel;
        this.context = context;
        this.track = track;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The language code is read from the track when the handler runs, not when it is built.
        this.viewModel.transliterateSegments(this.context, this.track.getLanguageCode());
        return Unit.INSTANCE;
    }
}
