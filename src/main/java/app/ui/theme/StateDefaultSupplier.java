package app.ui.theme;

import androidx.compose.runtime.SnapshotStateKt;

// import com.google.firebase.ai.type.Schema; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 throws, so a read with no ThemeColors supplied fails with this message. Kind 1 comes from
 * Schema, and others yield mutableStateOf(false).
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
                // return Schema.InternalJsonNullable.c();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
