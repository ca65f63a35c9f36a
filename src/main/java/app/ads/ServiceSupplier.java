package app.ads;

// import com.ironsource.Mb_2; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.helpers.taichi.Data;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

/**
 * Supplier whose result depends on kind: 0 and 1 pick their own source, and any other value falls
 * through to the last one.
 */
public final /* synthetic */ class ServiceSupplier implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ServiceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Data.ratesSerializer();
            case 1:
                // return Mb_2.S0();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ServiceProvider.x0();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
