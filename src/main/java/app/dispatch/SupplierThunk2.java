package app.dispatch;

import com.inmobi.media.Ej;
import com.inmobi.media.yb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.yr1;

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
            case 0 -> yr1.a(null);
            case 1 -> Ej.f();
            case 2 -> yb_2.a();
            default -> Unit.INSTANCE;
        };
    }
}
