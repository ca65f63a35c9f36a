/*
 * Acts as the factory for LazyInstanceMap: for a zzsb key it builds a zzsc from the application
 * context and the key, then a zzsh from the application context, MlKitContext's SharedPrefManager,
 * that zzsc and the name returned by key.b().
 */
package app.mlkit.encoders;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzsb;
import com.google.android.gms.internal.mlkit_common.zzsc;
import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class ModelManagerMap extends LazyInstanceMap {
    @Override  // com.google.mlkit.common.sdkinternal.LazyInstanceMap
    public final Object create(Object value) {
        zzsb key = (zzsb) value;
        // Reading the static zzsh.i makes zzsh's class initialization happen before the
        // constructor call below, and the value read is discarded.
        Object ignored = zzsh.i;
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context applicationContext = MlKitContext.getInstance().getApplicationContext();
        zzsc source = new zzsc(applicationContext, key);
        String name = key.b();
        Context managerContext = mlKitContext.getApplicationContext();
        SharedPrefManager manager = mlKitContext.get(SharedPrefManager.class);
        return new zzsh(managerContext, manager, source, name);
    }
}
