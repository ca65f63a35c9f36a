/*
 * Callback that reruns owner.g for the captured index and content with the composer it receives,
 * then returns Unit.
 */
package app.ui.lazy;

import N.H_2;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyItemUpdater implements Function2 {
    public final H_2 owner;
    public final int index;
    public final Object content;

    public LazyItemUpdater(H_2 owner, int i, Object obj, int changed) {
        this.owner = owner;
        this.index = i;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are always R0_2.a(1); the Integer argument is only unboxed, so a
        // null there throws NullPointerException.
        int a = R0_2.a(1);
        this.owner.g(this.index, this.content, composable, a);
        return Unit.INSTANCE;
    }
}
