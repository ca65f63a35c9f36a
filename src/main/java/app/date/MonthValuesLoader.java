package app.date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.ktor.util.date.Month;
import kotlinx.serialization.internal.EnumsKt;

public final class MonthValuesLoader implements Function0 {
    public final int kind;

    public MonthValuesLoader(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds an enum serializer over Month values under the given name. Any other
        // kind returns Unit.
        switch (this.kind) {
            case 0:
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values());
            default:
                return Unit.INSTANCE;
        }
    }
}
