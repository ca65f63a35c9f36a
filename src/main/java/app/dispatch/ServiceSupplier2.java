/*
 * Supplies a value built from two captured objects, with kind choosing both the helper and the
 * types the objects must have. Kind 0 passes a click listener and a View to hq0.a, and kind 1
 * passes an sg0 and a Bitmap to sg0.a. Any other kind passes a UnityAdsModule and a
 * ServicesRegistry to ServiceProvider.n2.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.view.View;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

import yads.hq0;
import yads.sg0;

public final class ServiceSupplier2 implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public ServiceSupplier2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return hq0.a((View.OnClickListener) this.first, (View) this.second);
            case 1:
                return sg0.a((sg0) this.first, (Bitmap) this.second);
            default:
                return ServiceProvider.n2((UnityAdsModule) this.first, (ServicesRegistry) this.second);
        }
    }
}
