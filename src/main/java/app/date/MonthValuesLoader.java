package app.date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.EnumSerializers;

public final class MonthValuesLoader implements Function0 {
    public final int kind;

    public MonthValuesLoader(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds an enum serializer over ViewState values under the given name. Any other
        // kind returns Unit.
        switch (this.kind) {
            case 0:
                return EnumSerializers.createEnumSerializer("io.ktor.util.date.Month", ViewState.values());
            default:
                return Unit.INSTANCE;
        }
    }
}
