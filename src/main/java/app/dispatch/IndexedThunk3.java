package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetailsActivity;

import androidx.compose.runtime.MutableState;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.po0; (waits for the ad SDK: not in the build yet)
// import yads.th2; (waits for the ad SDK: not in the build yet)

/**
 * Function0 that picks by kind. Every kind above 2 lands in the default case, which sets target, a
 * boolean state, to true.
 */
public final class IndexedThunk3 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return po0.K((po0) target); (waits for the ad SDK: not in the build yet)
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        case 1:
            // return th2.a((th2) target); (waits for the ad SDK: not in the build yet)
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // Restore path for the coins paywall. It syncs subscription status, logs a
                // restore_payments event tagged with the activity's source and paywall type, shows
                // a toast, and then routes according to fromSource.
                CoinsPackagesPaywallActivity coinsPackagesPaywallActivity = (CoinsPackagesPaywallActivity) target;
                // int flags = CoinsPackagesPaywallActivity.NO_FLAGS; (a static read the decompiler left; no such field)
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(coinsPackagesPaywallActivity.fromSource,
                        coinsPackagesPaywallActivity.paywallType, "restore_payments", "restoring");
                UiUtils.showToastById(coinsPackagesPaywallActivity, 2131953143);
                coinsPackagesPaywallActivity.routeFromSource();
                return Unit.INSTANCE;
            default:
                MutableState<Boolean> showFeatureBenefitSelectionBottomSheetNonSub =
                        (MutableState<Boolean>) target;
                // int index = TemplateDetailsActivity.DEFAULT_INDEX; (a static read the decompiler left; no such field)
                showFeatureBenefitSelectionBottomSheetNonSub.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
