package app.language.selection;

import androidx.compose.runtime.SnapshotStateKt;

// import app.providers.ProviderHelpers; (in no file of the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateFactory implements Function0 {
    public final int kind;

    public ScreenStateFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 yields A1_2.h(FALSE), kind 1 a new screen state, and any other kind Unit.
        // return i != 0 ? i != 1 ? Unit.INSTANCE : ProviderHelpers.createScreenState() : A1_2.h(Boolean.FALSE);
        if (i == 1) {
            throw new UnsupportedOperationException("waits for app.providers.ProviderHelpers: in no file of the build");
        }
        return i != 0 ? Unit.INSTANCE : SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
