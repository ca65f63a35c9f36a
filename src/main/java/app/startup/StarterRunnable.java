package app.startup;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashState;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;


/**
 * Runnable whose body is picked by kind; target must match the type that branch casts to. (Kinds 1
 * and up were two ad SDKs' runnables that the shrinker had merged here; they are not kept.)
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
                // In flow mode the next step is posted to the UI thread through the flow walk
                // (app.dispatch.StarterRunnable kind 1). Otherwise the splash state goes straight
                // to language selection.
                if (starterActivity.flowModeActive) {
                    starterActivity.runOnUiThread(new app.dispatch.StarterRunnable(starterActivity, 1));
                    return;
                } else {
                    starterActivity.stateFlow.setValue(SplashState.LanguageSelectionState.INSTANCE);
                    return;
                }
            default:
                throw new IllegalArgumentException("StarterRunnable kind " + i);
        }
    }
}
