/*
 * Turns a held value into a no-argument action picked by kind. Kind 2 runs a held Function0, kind
 * 3 sets a MutableState to true, and any kind not listed refreshes categories on a
 * DashboardViewModel. These branches return Unit whatever the inner call returns.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchDashboardAction implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchDashboardAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // case 0: return yads.bx2.A2((yads.bx2) value);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1: return yads.yc2.a((yads.yc2) value);
            case 1: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2: {
                ((kotlin.jvm.functions.Function0) value).invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) value;
                // The literal true is boxed to Boolean when it is passed to setValue.
                mutableState.setValue(true);
                return kotlin.Unit.INSTANCE;
            }
            // case 4: return com.unity3d.services.core.di.ServiceProvider.J((com.unity3d.services.core.di.ServicesRegistry) value);
            case 4: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Reached for kind 5 and for any other value not listed, including negatives, so the
            // held value must be a DashboardViewModel.
            default: {
                com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel) value;
                // Passes true to refreshCategories; the view model decides what the flag selects.
                viewModel.refreshCategories(true);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
