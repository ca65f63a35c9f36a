/*
 * Composable body for the splash screen: unless Compose lets it skip, it logs a splash_screen view
 * event tagged with the install type and then composes the activity's StarterComposable.
 */
package app.startup;

import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import analytics.events.AnalyticsCore;
import analytics.events.AnalyticsTracker;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class SplashScreenContent implements Function2 {
    public final StarterActivity activity;

    public SplashScreenContent(StarterActivity starterActivity) {
        this.activity = starterActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StarterActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skipping needs both unchanged parameters (low two flag bits equal 2) and a composer that
        // permits skipping; otherwise the event is logged again on each recomposition.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            AnalyticsCore.INSTANCE.logViewScreenWithProps("splash_screen", MapsKt.mapOf(TuplesKt.to("session_type", AnalyticsTracker.installType)));
            activity.StarterComposable(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
