/*
 * Exposes Zg.a as a Kotlin no-argument function that returns its result.
 */
package app.tasks;

import com.inmobi.media.Zg;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierI implements Function0 {
    @Override
    public final Object invoke() {
        return Zg.a();
    }
}
