/*
 * Replays TextInputFieldBoxKt.TextInputFieldBox with the captured double size and the Composer
 * received as the first argument.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final double size;

    public SliderLambda(double size, int changedFlags) {
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // The flags come from the constant 1 on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ((Integer) composer).intValue();
        TextInputFieldBoxKt.TextInputFieldBox(size, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
