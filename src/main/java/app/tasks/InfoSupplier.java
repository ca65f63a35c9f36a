/*
 * Stateless Function0 whose invoke returns the result of If_2.i().
 */
package app.tasks;

import com.inmobi.media.If_2;

import kotlin.jvm.functions.Function0;

public final class InfoSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return If_2.i();
    }
}
