package app.ui.theme;

import androidx.compose.runtime.A1_2;

import com.google.firebase.ai.type.Schema;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 throws, so a read with no ThemeColors supplied fails with this message. Kind 1 comes from
 * Schema, and others yield A1_2.h(false).
 */
public final class StateDefaultSupplier implements Function0 {
public final int kind;

public StateDefaultSupplier(int i) {
this.kind = i;
}

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No ThemeColors provided");
            case 1:
                return Schema.InternalJsonNullable.c();
            default:
                return A1_2.h(Boolean.FALSE);
        }
    }
}
