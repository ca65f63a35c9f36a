/*
 * Runs a wrapped no-argument action only while the given text layer reports itself selected, and
 * returns Unit either way.
 */
package app.editor.compose;

import editor.models.TextLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final TextLayer layerState;
    public final Function0 action;

    public ConditionalAction(TextLayer layerState, Function0 action) {
        this.layerState = layerState;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selection is checked on every invoke, so a layer deselected after construction
        // suppresses the action.
        if (layerState.isSelected()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
