/*
 * Implements a Kotlin no-argument function that returns one of four values, chosen by the selector
 * given at construction. No object is stored, so each branch calls a static method or reads a
 * static field.
 */
package app.tasks;

import androidx.compose.runtime.A1_2;

import com.inmobi.media.Ej;
import com.unity3d.services.core.di.ServiceProvider;

import values.DefaultValues;

import kotlin.jvm.functions.Function0;

public final class MultiSupplierE implements Function0 {
    public final int switching_field;

    public MultiSupplierE(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Ej.A();
            case 1:
                return A1_2.h(Boolean.FALSE);
            case 2:
                return ServiceProvider.L0();
            default:
                // Every selector above 2 or below 0 returns DefaultValues.Holder.VALUE.
                return DefaultValues.Holder.VALUE;
        }
    }
}
