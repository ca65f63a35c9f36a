/*
 * Click action that first sets visible to false and then passes value, boxed as an Integer, to
 * onItemClick. The state is already hidden when the callback runs, even if the callback throws.
 */
package app.compress;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final Function1 onItemClick;
    public final int value;
    public final MutableState visible;

    public DismissAction(int value, MutableState visible, Function1 onItemClick) {
        this.onItemClick = onItemClick;
        this.value = value;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        this.visible.setValue(false);
        this.onItemClick.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
