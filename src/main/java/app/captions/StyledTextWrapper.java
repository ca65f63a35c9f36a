/*
 * Restart block that redraws a time range item whenever Compose invokes it with a composer.
 */
package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs TimeRangeItem with the captured times, flag and callbacks. The constructor's changed
 * is not kept, and updateChangedFlags always receives 1.
 */
public final class StyledTextWrapper implements Function2 {
    /**
     * Both times are passed to TimeRangeItem as given, start first, with no conversion or
     * reordering.
     */
    public final long startTime;
    public final long endTime;
    public final boolean editable;
    public final Function1 onTextChange;
    public final Function0 onClick;
    public final Function1 onTimeChange;

    public StyledTextWrapper(long startTime, long endTime, boolean editable, Function1 onTextChange, Function0 onClick, Function1 onTimeChange, int changed) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.editable = editable;
        this.onTextChange = onTextChange;
        this.onClick = onClick;
        this.onTimeChange = onTimeChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument is read and dropped. Only the composer is used, together with the
        // fields captured at construction.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        CaptionsPanelComponentsKt.TimeRangeItem(this.startTime, this.endTime, this.editable, this.onTextChange, this.onClick, this.onTimeChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
