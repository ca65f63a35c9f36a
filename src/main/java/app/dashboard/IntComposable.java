package app.dashboard;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the fetch error for the captured value. The Integer argument is null-checked and never
 * read.
 */
public final class IntComposable implements Function2 {
    public final int value;

    public IntComposable(int value, int unused) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        m_2 composer = (m_2) first;
        ((Integer) second).getClass();
        int flags = R0_2.a(1);
        StatusScreenKt.showFetchError(value, composer, flags);
        return Unit.a;
    }
}
