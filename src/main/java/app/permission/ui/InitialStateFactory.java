package app.permission.ui;

import androidx.compose.runtime.A1_2;

import app.models.FontCategory;

import com.inmobi.media.i3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.ListSerializer;

import values.LongValue;

public final class InitialStateFactory implements Function0 {
    public final int kind;

    public InitialStateFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each kind from 0 to 3 yields a different value: A1_2.h(FALSE), a font category list
        // serializer, a zero LongValue, or i3_2.b(). Other kinds yield Unit.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return Unit.INSTANCE;
                    }
                    return i3_2.b();
                }
                return new LongValue(0L);
            }
            return new ListSerializer(FontCategory.FontCategorySerializer.INSTANCE);
        }
        return A1_2.h(Boolean.FALSE);
    }
}
