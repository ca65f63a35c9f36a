package app.dashboard.ui;

import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;
import yads.am2;
import yads.po0;

/**
 * Several call sites share this one Function0. kind picks the branch, and target must have the
 * type that branch casts to, or invoke throws ClassCastException.
 */
public final class MultiTargetAction implements Function0 {
    public final int kind;
    public final Object target;

    public MultiTargetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Any kind outside 0 to 4 falls through to the restore-purchases branch.
        switch (kind) {
            case 0:
                return ((M.c0_2) target).i();
            case 1:
                return am2.h((am2) target);
            case 2:
                return po0.v((po0) target);
            case 3:
                ((y1_2) ((UIStateControlsViewModel) target).isShown).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                return HandleInvocationsFromAdViewer.V((HandleInvocationsFromAdViewer) target);
            default:
                InAppIntroSubsActivity inAppIntroSubsActivity = (InAppIntroSubsActivity) target;
                int defaultValue = InAppIntroSubsActivity.DEFAULT_VALUE;
                // Restore is started first. The event is then logged, the toast shown and the
                // paywall dismissed.
                SubscriptionManager.restore();
                PurchaseAnalytics.logEvent(inAppIntroSubsActivity.source, inAppIntroSubsActivity.paywallType, "restore_payments", "restoring");
                UiUtils.showToast(inAppIntroSubsActivity, R.string.msg_payment_restored);
                inAppIntroSubsActivity.handleDismiss();
                return Unit.INSTANCE;
        }
    }
}
