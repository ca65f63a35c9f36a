/*
 * Implements a Kotlin no-argument function that returns Ej.C for selector 0 and y7_2.e for every
 * other selector set at construction.
 */
package app.tasks;

import com.inmobi.media.Ej;
import com.inmobi.media.y7_2;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierJ implements Function0 {
    public final int switching_field;

    public ValueSupplierJ(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Ej.C();
            default:
                return y7_2.e();
        }
    }
}
