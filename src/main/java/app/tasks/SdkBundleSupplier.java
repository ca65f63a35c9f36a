/*
 * Stateless Function0 whose invoke returns the result of l5_2.b().
 */
package app.tasks;

import com.inmobi.media.l5_2;

import kotlin.jvm.functions.Function0;

public final class SdkBundleSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return l5_2.b();
    }
}
