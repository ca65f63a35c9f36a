package app.models2;

import androidx.compose.runtime.A1_2;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 returns SpeedCurve's serializer and kind 1 passes Boolean.FALSE to A1_2.h. Any other
 * kind, including negatives, returns ServiceProvider.K2().
 */
public final class DefaultProviderFactory implements Function0 {
    public final int kind;

    public DefaultProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return SpeedCurve.Companion.serializer();
            }
            case 1: {
                return A1_2.h(Boolean.FALSE);
            }
            default: {
                return ServiceProvider.K2();
            }
        }
    }
}
