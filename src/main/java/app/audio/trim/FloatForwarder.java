/*
 * Forwards each Float it receives, unchanged, to the wrapped ValueChangeHandler and returns Unit;
 * an argument that is not a Float fails the cast with ClassCastException.
 */
package app.audio.trim;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ValueChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatForwarder implements Function1 {
    public final ValueChangeHandler $callback;

    public FloatForwarder(ValueChangeHandler valueChangeHandler) {
        this.$callback = valueChangeHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        this.$callback.invoke(Float.valueOf(((Float) obj).floatValue()));
        return Unit.INSTANCE;
    }
}
