/*
 * Stateless Function0 whose invoke returns the result of Y5_2.d().
 */
package app.tasks;

import com.inmobi.media.Y5_2;

import kotlin.jvm.functions.Function0;

public final class SdkDefaultSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Y5_2.d();
    }
}
