/*
 * Decides what a no-argument invocation does from the isPurchaseDialogVisible state of the view
 * model and the captured paywall config. A false state shows the login-failure toast. A true state
 * with a config present calls f$3 with TRUE, the current int from f$4 and the current value of
 * f$5. A true state without a config takes the fallback path below.
 */
package app.paywall3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import app.callbacks.MediaCacheSupplier;
import app.inapp.models.PaywallMainConfig;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The config is final and is checked only inside invoke, so a config that becomes available after
 * construction is not seen by this instance.
 */
public final class PurchaseAction implements Function0 {
    public final /* synthetic */ OthersUIStateControlsViewModel f$0;
    public final /* synthetic */ PaywallMainConfig f$1;
    public final /* synthetic */ Context f$2;
    public final /* synthetic */ Function3 f$3;
    public final /* synthetic */ MutableIntState f$4;
    public final /* synthetic */ MutableState f$5;

    public /* synthetic */ PurchaseAction(OthersUIStateControlsViewModel othersUIStateControlsViewModel, PaywallMainConfig paywallMainConfig, Context context, Function3 function3, MutableIntState intState, MutableState mutableState) {
        this.f$0 = othersUIStateControlsViewModel;
        this.f$1 = paywallMainConfig;
        this.f$2 = context;
        this.f$3 = function3;
        this.f$4 = intState;
        this.f$5 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OthersUIStateControlsViewModel othersUIStateControlsViewModel = this.f$0;
        // The state is read at each invoke, not snapshotted. A non-Boolean value throws
        // ClassCastException, and a null one throws NullPointerException on unboxing.
        boolean visible = ((Boolean) ((MutableState) othersUIStateControlsViewModel.isPurchaseDialogVisible).getValue()).booleanValue();
        Context context = this.f$2;
        if (visible) {
            PaywallMainConfig paywallMainConfig = this.f$1;
            // A null config schedules a refetch of the offerings (MediaCacheSupplier(2)) after 500 ms, shows the config-failure toast,
            // and skips the purchase callback.
            if (paywallMainConfig == null) {
                UiUtils.runDelayed(500L, (Function0) new MediaCacheSupplier(2));
                UiUtils.showToastById(context, R.string.comet_config_failed);
            } else {
                // Both states are read at call time, so if f$4 was set to 2 before invoke, the
                // callback receives 2.
                this.f$3.invoke(Boolean.TRUE, Integer.valueOf(this.f$4.getIntValue()), this.f$5.getValue());
            }
        } else {
            UiUtils.showToastById(context, R.string.auth_failed_to_login);
        }
        return Unit.INSTANCE;
    }
}
