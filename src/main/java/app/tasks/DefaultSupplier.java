/*
 * Stateless Function0 whose invoke returns whatever the static Vj.a() returns.
 */
package app.tasks;

import com.inmobi.media.Vj;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Vj.a();
    }
}
