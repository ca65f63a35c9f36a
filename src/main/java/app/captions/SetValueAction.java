/*
 * Writes a fixed track type into a mutable state when invoked. CaptionsListContent uses it as the
 * click action for each track row and radio button.
 */
package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final TrackType trackType;
    public final androidx.compose.runtime.MutableState state;

    public SetValueAction(TrackType trackType, androidx.compose.runtime.MutableState state) {
        this.trackType = trackType;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(this.trackType);
        return Unit.INSTANCE;
    }
}
