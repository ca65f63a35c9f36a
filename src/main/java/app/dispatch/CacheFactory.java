package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.io.File;

import kotlin.jvm.functions.Function0;

import yads.bx2;

/**
 * Kind 0 needs a bx2, 1 needs a ServicesRegistry, and any other kind needs a File directory.
 */
public final class CacheFactory implements Function0 {
    public final int kind;
    public final Object target;

    public CacheFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.X((bx2) this.target);
            case 1:
                ServicesRegistry registry = (ServicesRegistry) this.target;
                return ServiceProvider.R2(registry);
            default:
                File directory = (File) this.target;
                // Each invoke builds a new instance from directory and the byte count below: 300 ×
                // 1024 × 1024 = 314572800.
                x3.a_2.a_3 builder = new x3.a_2.a_3();
                builder.b(directory);
                // 300 MiB
                builder.c(314572800L);
                return builder.a();
        }
    }
}
