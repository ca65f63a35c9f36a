/*
 * On each invoke, wraps colorIndex in a new BackgroundStyle.PresetImage and passes it to onSelect,
 * then returns Unit.
 */
package app.talnedor.ui;

import app.imageeditor.BackgroundStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorSelectAction implements kotlin.jvm.functions.Function0 {
    public final Function1 onSelect;
    public final int colorIndex;


    /**
     * The index comes first in the constructor but is stored after the callback.
     */
    public ColorSelectAction(int i, Function1 function1) {
        this.onSelect = function1;
        this.colorIndex = i;
    }


    @Override
    public final Object invoke() {
        this.onSelect.invoke(new BackgroundStyle.PresetImage(this.colorIndex));
        return Unit.INSTANCE;
    }
}
