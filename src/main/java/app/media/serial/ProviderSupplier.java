package app.media.serial;

import com.unity3d.services.core.di.ServiceProvider;

import editor.models.CutoutLayer;

import kotlin.jvm.functions.Function0;

import nf.f_2;

/**
 * Variant 0 builds a new f_2 around the CutoutLayer serializer on every call; every other variant
 * value returns ServiceProvider.s3().
 */
public final class ProviderSupplier implements Function0 {
    public final int variant;

    public ProviderSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new f_2<>(CutoutLayer.$serializer.INSTANCE);
            default:
                return ServiceProvider.s3();
        }
    }
}
