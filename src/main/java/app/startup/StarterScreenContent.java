package app.startup;

import androidx.compose.runtime.D_2;
import androidx.compose.runtime.M1_2;
import androidx.compose.runtime.N0_2;
import androidx.compose.runtime.m_2;

import app.defaults.SharedStates;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root content of the starter screen. It provides five view models through composition locals,
 * then composes StarterComposeLambda kind 0 inside them.
 */
public final class StarterScreenContent implements Function2 {
    public final StarterActivity activity;

    public StarterScreenContent(StarterActivity starterActivity) {
        this.activity = starterActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int step = StarterActivity.INITIAL_STEP;
        StarterActivity activity = this.activity;
        // Compose the content unless the changed flags allow skipping it
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            // The array length must match the five entries filled below; an unfilled slot would
            // stay null.
            N0_2[] providedValues = new N0_2[5];
            M1_2 providableCompositionLocal = SharedStates.rectState;
            // Bindings go by position, not by local name: rectState carries the LanguageViewModel
            // and intState the HandshakeViewModel. Each lazy is read here, so every view model
            // exists by the first composition.
            providedValues[0] = providableCompositionLocal.a((LanguageViewModel) ((we.j_2) activity.languageViewModelLazy).getValue());
            providedValues[1] = SharedStates.defaultIntState.a((OthersUIStateControlsViewModel) ((we.j_2) activity.uiStateViewModelLazy).getValue());
            providedValues[2] = SharedStates.floatStateZero.a((DashboardViewModel) ((we.j_2) activity.dashboardViewModelLazy).getValue());
            providedValues[3] = SharedStates.longStateZero.a((GeneralViewModel) ((we.j_2) activity.generalViewModelLazy).getValue());
            providedValues[4] = SharedStates.intState.a((HandshakeViewModel) ((we.j_2) activity.handshakeViewModelLazy).getValue());
            D_2.b(providedValues, r0.w_2.c(1439617013, composer, new StarterComposeLambda(activity)), composer, 56);
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
