package app.paywall8;

import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The weekly paywall's content inside its theme (WidgetSwitchLambda's paywall kind hands it to
 * AppTheme.ThemedContent): PaywallContent for the activity and the source it was opened from.
 */
public final class PaywallContentLambda implements Function2 {
    public final InAppWeeklySubsActivity activity;
    public final String source;

    public PaywallContentLambda(InAppWeeklySubsActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PaywallContentLambdaKt.PaywallContent(activity, source, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
