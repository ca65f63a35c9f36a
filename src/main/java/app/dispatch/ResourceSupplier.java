/*
 * Zero-argument supplier whose kind, fixed at construction, decides what to build from the stored
 * target. Kinds 0 to 3 pass the target to a static method of its own type, and any other kind
 * builds a memory cache.
 */
package app.dispatch;

import coil.memory.MemoryCache;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import app.imageloader.ImageLoaderConfig;
import app.providers.ProviderHolder;

import yads.bx2;
import yads.xv2;

public final /* synthetic */ class ResourceSupplier implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ResourceSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.n2((bx2) this.target);
            case 1:
                return xv2.a((xv2) this.target);
            case 2:
                return ProviderHolder.provide((ProviderHolder) this.target);
            case 3:
                return ServiceProvider.V((ServicesRegistry) this.target);
            default:
                // Builds the cache from the builder's context with MemoryCache.Builder defaults,
                // so each call returns a new cache instance.
                ImageLoaderConfig.Builder builder = (ImageLoaderConfig.Builder) this.target;
                return new MemoryCache.Builder(builder.context).build();
        }
    }
}
