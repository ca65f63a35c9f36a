package app.tasks;

// import com.inmobi.media.zd_2; (SDK internal, not in the build)
// import com.ironsource.Mb_2; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Case 0 returns zd_2.b(), 1 returns Mb_2.X0(), 2 returns ServiceProvider.G0(); any other value
 * returns Unit without calling anything.
 */
public final class MultiSupplierD implements Function0 {
    public final int switching_field;

    public MultiSupplierD(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // return zd_2.b();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return Mb_2.X0();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return ServiceProvider.G0();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
