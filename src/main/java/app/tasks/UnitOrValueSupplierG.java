package app.tasks;

import com.inmobi.media.yk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrValueSupplierG implements Function0 {
    public final int switching_field;

    public UnitOrValueSupplierG(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return yk.d();
            default:
                return Unit.INSTANCE;
        }
    }
}
