package app.date;

import kotlin.jvm.functions.Function0;

import io.ktor.util.date.WeekDay;
import kotlinx.serialization.internal.EnumsKt;

public final class WeekDayValuesLoader implements Function0 {
    public final int kind;

    public WeekDayValuesLoader(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds an enum serializer over WeekDay values under the given name. Any
        // other kind returns TRUE.
        switch (this.kind) {
            case 0:
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            default:
                return Boolean.TRUE;
        }
    }
}
