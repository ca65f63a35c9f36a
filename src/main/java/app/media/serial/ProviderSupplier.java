/*
 * Supplies a serializer chosen by variant: variant 0 returns a new ArrayListSerializer around the
 * CutoutLayer serializer on each call.
 */
package app.media.serial;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import editor.models.CutoutLayer;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class ProviderSupplier implements Function0 {
    public final int variant;

    public ProviderSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 throws UnsupportedOperationException, so a value comes back
        // only from variant 0.
        switch (this.variant) {
            case 0:
                return new ArrayListSerializer<>(CutoutLayer.Companion.serializer());
            default:
                // return ServiceProvider.s3();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
