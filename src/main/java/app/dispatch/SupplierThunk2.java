package app.dispatch;

// import com.inmobi.media.Ej; (SDK internal, not in the build)
// import com.inmobi.media.yb_2; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.yr1; (SDK internal, not in the build)

public final class SupplierThunk2 implements Function0 {
    public final int kind;

    public SupplierThunk2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // Kind 0 passes null to yr1.a. Any kind outside 0 to 2 returns Unit with no side
            // effect.
            // case 0 -> yr1.a(null);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1 -> Ej.f();
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 2 -> yb_2.a();
            case 2 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default -> Unit.INSTANCE;
        };
    }
}
