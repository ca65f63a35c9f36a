/*
 * For any kind but 0, invoking it throws IllegalStateException stating that no SettingsViewModel
 * was provided, so the failure shows up at the point of use.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

// import yads.q05; (SDK internal, not in the build)

public final class ViewModelSupplier implements Function0 {
    public final int kind;

    public ViewModelSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return q05.h();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                throw new IllegalStateException("No SettingsViewModel provided");
        }
    }
}
