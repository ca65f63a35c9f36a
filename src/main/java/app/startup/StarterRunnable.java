package app.startup;

import com.inmobi.media.Ej;
import com.ironsource.He_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashState;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import dispatch.StarterUiRunnable;

/**
 * Runnable whose body is picked by kind; target must match the type that branch casts to.
 */
public final class StarterRunnable implements Runnable {
    // Selects which of the bundled actions this instance runs
    public final int kind;
    public final Object target;

    public StarterRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StarterActivity starterActivity = (StarterActivity) obj;
                // In flow mode the next step is posted to the UI thread through StarterUiRunnable
                // kind 1. Otherwise the splash state goes straight to language selection.
                if (starterActivity.flowModeActive) {
                    starterActivity.runOnUiThread(new StarterUiRunnable(starterActivity, 1));
                    return;
                } else {
                    starterActivity.stateFlow.setValue(SplashState.LanguageSelectionState.INSTANCE);
                    return;
                }
            case 1:
                Ej.a((Ej) obj);
                return;
            // Every kind other than 0 and 1 lands here, so target must be an IronSourceError.
            default:
                He_2.i((IronSourceError) obj);
                return;
        }
    }
}
