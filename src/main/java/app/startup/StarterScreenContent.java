/*
 * Top composable body of the starter screen. Unless Compose lets it skip, it resolves the
 * activity's five lazily created view models and provides them through the SharedStates
 * composition locals, then composes StarterComposeLambda inside that provider. Control then runs
 * through the theme wrapper to SplashScreenContent and finally the activity's StarterComposable,
 * all of which can read these locals.
 */
package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.defaults.SharedStates;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StarterScreenContent implements Function2 {
    public final StarterActivity activity;

    public StarterScreenContent(StarterActivity starterActivity) {
        this.activity = starterActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        StarterActivity activity = this.activity;
        // Compose the content unless the changed flags allow skipping it
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // One slot per local; the five ProvidedValues are applied together by the single
            // CompositionLocalProvider call below.
            ProvidedValue[] providedValues = new ProvidedValue[5];
            ProvidableCompositionLocal providableCompositionLocal = SharedStates.LocalLanguageViewModel;
            // Reading the Lazy creates the view model on first access; later recompositions get
            // the same instance, so state held in it carries over.
            providedValues[0] = providableCompositionLocal.provides((LanguageViewModel) ((Lazy) activity.languageViewModelLazy).getValue());
            providedValues[1] = SharedStates.LocalOthersUIStateControlsViewModel.provides((OthersUIStateControlsViewModel) ((Lazy) activity.uiStateViewModelLazy).getValue());
            providedValues[2] = SharedStates.LocalDashboardViewModel.provides((DashboardViewModel) ((Lazy) activity.dashboardViewModelLazy).getValue());
            providedValues[3] = SharedStates.LocalGeneralViewModel.provides((GeneralViewModel) ((Lazy) activity.generalViewModelLazy).getValue());
            providedValues[4] = SharedStates.LocalHandshakeViewModel.provides((HandshakeViewModel) ((Lazy) activity.handshakeViewModelLazy).getValue());
            // The content lambda is remembered under a fixed key, so recompositions reuse it
            // instead of building a new StarterComposeLambda each time; only code inside this
            // provider sees the five view models.
            CompositionLocalKt.CompositionLocalProvider(providedValues, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1439617013, true, new StarterComposeLambda(activity), composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
