/*
 * Supplies a value by constructor id: id 0 returns null, id 1 returns ServiceProvider.k0(), and
 * any other id, negative ones included, returns the static field of.y_2.b as read at call time.
 */
package app.ui2;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int id;

    public DefaultValueProvider(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                androidx.compose.runtime.T_2 value = m0_2.a;
                return null;
            case 1:
                return ServiceProvider.k0();
            default:
                return of.y_2.b;
        }
    }
}
