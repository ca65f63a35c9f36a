package app.dispatch;

import coil.disk.DiskCache;


import java.io.File;

import kotlin.jvm.functions.Function0;


/**
 * Any kind builds a disk cache in the File directory target. (Kinds 0 and 1 were ad SDKs' bodies
 * that the shrinker had merged here; they are not kept.)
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
            default:
                File directory = (File) this.target;
                // Each invoke builds a new instance from directory and the byte count below: 300 ×
                // 1024 × 1024 = 314572800.
                DiskCache.Builder builder = new DiskCache.Builder();
                builder.directory(directory);
                // 300 MiB
                builder.maxSizeBytes(314572800L);
                return builder.build();
        }
    }
}
