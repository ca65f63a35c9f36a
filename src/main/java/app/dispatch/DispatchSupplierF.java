package app.dispatch;

import android.content.Context;

import app.media.effects.CutoutBitmapCache;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;
import analytics.events.PurchaseAnalytics;

import coil.memory.MemoryCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Function0 whose selector picks the action on target; target must have the type the chosen branch
 * casts to, and values above 4 expect a Context.
 */
public final class DispatchSupplierF implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierF(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            // (Selectors 0 and 3 were ad SDKs' bodies that the shrinker had merged here; they are not
            // kept.)
            case 1:
                VideoEditingActivity videoEditingActivity = (VideoEditingActivity) target;
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                // Playback is paused before the player is released, in that order.
                videoEditingActivity.pausePlayer();
                videoEditingActivity.releasePlayer();
                return Unit.INSTANCE;
            case 2:
                // False only when both packed halves hold the canonical NaN, i.e. the size is unspecified
                return SizeSpec.isSpecifiedSize(target);
            case 4:
                InAppWeekly3DTrialActivity inAppWeekly3DTrialActivity = (InAppWeekly3DTrialActivity) target;
                // Subscription status is synced first, then the restore is logged, a toast shown
                // and the screen dismissed.
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppWeekly3DTrialActivity.getSource(), inAppWeekly3DTrialActivity.getPaywallType(), "restore_payments", "restoring");
                UiUtils.showToastById(inAppWeekly3DTrialActivity, com.melbemex.shortvideos.maker.templates.editor.R.string.paywall_restore_successful);
                inAppWeekly3DTrialActivity.handleDismiss();
                return Unit.INSTANCE;
            default:
                MemoryCache.Builder builder = new MemoryCache.Builder((Context) target);
                // Unlike the default branch of DispatchSupplierA, the size is 0 bytes and then 10
                // percent, and strong references are also enabled.
                builder.maxSizeBytes(0);
                builder.maxSizePercent(0.1d);
                builder.strongReferencesEnabled(true);
                return builder.build();
        }
    }
}
