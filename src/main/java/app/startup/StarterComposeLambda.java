/*
 * Composable body that wraps the splash content in the app theme: it remembers a
 * SplashScreenContent lambda and passes it to AppTheme.ThemedContent together with the activity.
 * StarterScreenContent places this body inside its view-model providers, so the themed splash sees
 * those locals.
 */
package app.startup;

import android.view.KeyEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StarterComposeLambda implements Function2 {
    // Selects which of the bundled composable bodies this instance runs. (Kind 1 was a material
    // component's recompose body that the shrinker had merged here; it is not kept.)
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which every Activity implements; case 0 casts it back to
     * StarterActivity.
     */
    public final KeyEvent.Callback target;

    public StarterComposeLambda(StarterActivity target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                StarterActivity starterActivity = (StarterActivity) callback;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same skip test as the other bodies: skip only when the low two flag bits are 2
                // and the composer allows skipping.
                if (!((intValue & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    AppTheme.ThemedContent(starterActivity, true, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(371443198, true, new SplashScreenContent(starterActivity), composer, 54), composer, 432, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
