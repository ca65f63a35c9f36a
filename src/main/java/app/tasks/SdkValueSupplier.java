/*
 * Stateless Function0 whose invoke returns the value of the static Y5_2.c().
 */
package app.tasks;

import com.inmobi.media.Y5_2;

import kotlin.jvm.functions.Function0;

public final class SdkValueSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Y5_2.c();
    }
}
