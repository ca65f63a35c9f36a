/*
 * When the text layer is selected, forwards its content as a string to the value-changed callback;
 * otherwise it does nothing.
 */
package app.editor.compose;

import editor.models.TextLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextCopyAction implements Function0 {
    public final TextLayer layerState;
    public final Function1 onValueChanged;

    public TextCopyAction(TextLayer layerState, Function1 onValueChanged) {
        this.layerState = layerState;
        this.onValueChanged = onValueChanged;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (layerState.isSelected()) {
            // The content is read at invoke time, so edits made to the layer after construction
            // reach the callback.
            String value = String.valueOf(layerState.getContent());
            onValueChanged.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
