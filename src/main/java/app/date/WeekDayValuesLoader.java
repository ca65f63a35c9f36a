package app.date;

import kotlin.jvm.functions.Function0;

import serialization.EnumSerializers;

public final class WeekDayValuesLoader implements Function0 {
    public final int kind;

    public WeekDayValuesLoader(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds an enum serializer over AnimationType values under the given name. Any
        // other kind returns TRUE.
        switch (this.kind) {
            case 0:
                return EnumSerializers.createEnumSerializer("io.ktor.util.date.WeekDay", AnimationType.values());
            default:
                return Boolean.TRUE;
        }
    }
}
