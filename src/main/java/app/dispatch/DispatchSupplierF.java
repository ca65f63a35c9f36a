package app.dispatch;

import android.content.Context;

import app.media.effects.CutoutBitmapCache;
import app.purchase.SubscriptionManager;
import app.ui2.PackedSize;
import app.util.UiUtils;
import analytics.events.PurchaseAnalytics;

import coil.memory.MemoryCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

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
            case 0:
                return bx2.Y((bx2) target);
            case 1:
                VideoEditingActivity videoEditingActivity = (VideoEditingActivity) target;
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                // Playback is paused before the player is released, in that order.
                videoEditingActivity.pausePlayer();
                videoEditingActivity.releasePlayer();
                return Unit.INSTANCE;
            case 2:
                // False only when both packed halves hold the canonical NaN, i.e. the size is unspecified
                return (((PackedSize) target).packedValue() & 0x7fffffff7fffffffL) != 9205357640488583168L;
            case 3:
                return ServiceProvider.M0((ServicesRegistry) target);
            case 4:
                InAppWeekly3DTrialActivity inAppWeekly3DTrialActivity = (InAppWeekly3DTrialActivity) target;
                int defaultValue = InAppWeekly3DTrialActivity.DEFAULT_VALUE;
                // Subscription status is synced first, then the restore is logged, a toast shown
                // and the screen dismissed.
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppWeekly3DTrialActivity.source, inAppWeekly3DTrialActivity.trialType, "restore_payments", "restoring");
                UiUtils.showToastById(inAppWeekly3DTrialActivity, com.melbemex.shortvideos.maker.templates.editor.R.string.paywall_restore_successful);
                inAppWeekly3DTrialActivity.handleDismiss();
                return Unit.INSTANCE;
            default:
                MemoryCache.a_2 builder = new MemoryCache.a_2((Context) target);
                // Unlike the default branch of DispatchSupplierA, c is 0 and b is 0.1 here, and d
                // is also set true.
                builder.c = 0;
                builder.b = 0.1d;
                builder.d = true;
                return builder.a();
        }
    }
}
