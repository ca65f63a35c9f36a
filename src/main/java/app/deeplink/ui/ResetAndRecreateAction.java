/*
 * Clears the font kept in UiUtils and then starts onboarding on the DeepLinkActivity fixed at
 * construction, returning Unit. Every call acts on that same instance.
 */
package app.deeplink.ui;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRecreateAction implements Function0 {
    public final DeepLinkActivity activity;

    public ResetAndRecreateAction(DeepLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UiUtils.INSTANCE.setLastSelectedFont(null);
        this.activity.startOnboardingFlow();
        return Unit.INSTANCE;
    }
}
