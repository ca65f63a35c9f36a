/*
 * Adapts a value before handing it to function, chosen by id. Id 0 wraps an Integer in
 * PresetSelectAction, and any other id halves a Float, so 3.0 becomes 1.5 and 0.5 becomes 0.25.
 * The input must be the boxed type that the id expects.
 */
package app.compress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {
    public final int id;
    public final Function1 function;

    public ValueMapper(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0:
                PresetSelectAction change = new PresetSelectAction(((Integer) value).intValue());
                Function1 function1 = this.function;
                function1.invoke(change);
                return Unit.INSTANCE;
            default:
                Float fVal = ((Float) value).floatValue() * 0.5f;
                this.function.invoke(fVal);
                return Unit.INSTANCE;
        }
    }
}
