/*
 * Returns a value picked by the constructor id: id 0 gives h0_2.E(), id 1 gives
 * ServiceProvider.E(), and any other id gives a new empty LinkedHashMap.
 */
package app.providers;

import com.unity3d.services.core.di.ServiceProvider;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class CollectionSupplier implements Function0 {
    public final int id;

    public CollectionSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h0_2.E();
            case 1:
                return ServiceProvider.E();
            default:
                // Each call builds a fresh map, so separate calls get separate instances.
                return new LinkedHashMap();
        }
    }
}
