/*
 * Runs one of three no-argument actions chosen by the captured id. Each action casts the single
 * captured object to what it needs: the splash activity, the settings view model or the weekly
 * trial paywall. An object of the wrong type fails with ClassCastException before anything runs.
 * An id with no action, such as 2, throws IllegalArgumentException naming it.
 */
package app.startup;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Intent;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * $r8$classId picks the body: 0 opens onboarding, 1 toggles the watermark, 3 restores purchases.
 * (2 and the rest were an ad SDK's registry lookup and an I/O buffer helper that the shrinker had
 * merged here; they are not kept.)
 */
public final /* synthetic */ class DismissCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Its type must match the id; nothing checks this before the cast.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ DismissCallback(Object obj, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                StarterActivity starterActivity = (StarterActivity) this.f$0;
                // The next screen is requested before finish(), so the splash activity closes only
                // once the onboarding intent has been sent.
                starterActivity.startActivity(new Intent(starterActivity, (Class<?>) OnBoardingActivityIntro.class));
                starterActivity.finish();
                return Unit.INSTANCE;
            case 1:
                ((SettingsViewModel) this.f$0).toggleWatermark();
                return Unit.INSTANCE;
            case 3:
                InAppWeeklySingle3DTrialActivity inAppWeeklySingle3DTrialActivity = (InAppWeeklySingle3DTrialActivity) this.f$0;
                // Restoring runs in order: sync the subscription status, log the event with the
                // paywall's source and type, show the toast, and close the paywall last, after
                // every call that reads it.
                SubscriptionManager.INSTANCE.syncSubscriptionStatus();
                PurchaseAnalytics.INSTANCE.logPurchaseEvent(inAppWeeklySingle3DTrialActivity.getFromSource(), inAppWeeklySingle3DTrialActivity.getPaywallType(), "restore_payments", "restoring");
                UiUtils.INSTANCE.showToastById(inAppWeeklySingle3DTrialActivity, R.string.restoring_purchases);
                inAppWeeklySingle3DTrialActivity.onPaywallClosed();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("DismissCallback kind " + this.$r8$classId);
        }
    }
}
