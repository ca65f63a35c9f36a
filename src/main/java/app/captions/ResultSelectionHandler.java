/*
 * Takes a chosen CaptionLanguage, stores it in one state when it is not null, and always hides a
 * second state by setting it to FALSE.
 */
package app.captions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultSelectionHandler implements Function1 {
    public final MutableState selected;
    public final MutableState visible;

    public ResultSelectionHandler(MutableState selected, MutableState visible) {
        this.selected = selected;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        CaptionLanguage it = (CaptionLanguage) obj;
        // A null result keeps the earlier selection but still closes, so dismissing without a
        // choice changes nothing else; a non-null value of another type fails the cast above.
        if (it != null) {
            this.selected.setValue(it);
        }
        Boolean bool = Boolean.FALSE;
        visible.setValue(bool);
        return Unit.INSTANCE;
    }
}
