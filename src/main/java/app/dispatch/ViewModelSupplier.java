package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.q05;

public final class ViewModelSupplier implements Function0 {
    public final int kind;

    public ViewModelSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return q05.h();
            default:
                // Any kind other than 0 always throws, so such a supplier must not be invoked.
                throw new IllegalStateException("No SettingsViewModel provided");
        }
    }
}
