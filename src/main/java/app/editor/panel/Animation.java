/*
 * Builds a PresetImage background choice from a stored drawable resource id and passes it to a
 * stored callback whenever the object is invoked with no arguments.
 */
package app.editor.panel;

import app.talnedor.ui2.BackgroundOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Animation implements Function0 {
    public final Function1 callback;
    public final int drawableResId;

    public Animation(int drawableResId, Function1 callback) {
        this.callback = callback;
        this.drawableResId = drawableResId;
    }

    @Override
    public final Object invoke() {
        Object choice =
                new BackgroundOption.PresetImage(this.drawableResId);

        // The callback's own return value is dropped, and invoke always returns Unit.
        this.callback.invoke(choice);
        return Unit.INSTANCE;
    }
}
