package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.A1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.N0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel;

import app.defaults.SharedStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root content for NewMainActivity. It resolves thirteen ViewModels, pairs each with its own
 * SharedStates entry, and hands all of them to D_2.b together with ExitDialogComposable.
 */
public final class DashboardProvidersComposable implements Function2 {
    public final NewMainActivity activity;

    public DashboardProvidersComposable(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        int initialValue = NewMainActivity.initialValue;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // The startup trace step is logged only on the branch where the stored value equals
            // Composer.a_2.a. A 0 is kept in its place, and that number carries no meaning of its
            // own.
            Object traceMarker = composer.G();
            if (traceMarker == Composer.a_2.a) {
                StartupTraceLog.logStep("composition start (13 ViewModels resolve next)",
                        false);
                composer.B(0);
                traceMarker = 0;
            }
            ((Number) traceMarker).intValue();

            // showExitDialog starts false and is created only on the Composer.a_2.a branch, so the
            // state instance passed down is not replaced by a fresh one.
            Object exitState = composer.G();
            if (exitState == Composer.a_2.a) {
                exitState =
                        A1_2.h(Boolean.FALSE);
                composer.B(exitState);
            }
            MutableState showExitDialog = (MutableState) exitState;

            // The array length must equal the number of entries filled below. It matches the "13
            // ViewModels" in the trace message above.
            N0_2[] values = new N0_2[13];
            // Each ViewModel is fetched here, during composition, through sharedViewModel() or
            // we.j_2.getValue(). That puts any creation cost after the trace step above.
            values[0] = SharedStates.defaultIntState.a(this.activity.sharedViewModel());
            values[1] =
                    SharedStates.floatStateZero.a((DashboardViewModel) ((we.j_2) this.activity.dashboardViewModel).getValue());
            values[2] =
                    SharedStates.longStateZero.a((GeneralViewModel) ((we.j_2) this.activity.generalViewModel).getValue());
            values[3] =
                    SharedStates.stateWithHandler.a((SegmentsSearchViewModel) ((we.j_2) this.activity.segmentsSearchViewModel).getValue());
            values[4] =
                    SharedStates.intState.a((HandshakeViewModel) ((we.j_2) this.activity.handshakeViewModel).getValue());
            values[5] =
                    SharedStates.doubleState.a((PelroLioSelectionViewModel) ((we.j_2) this.activity.pelroLioSelectionViewModel).getValue());
            values[6] =
                    SharedStates.stringState.a((UIStateControlsViewModel) ((we.j_2) this.activity.uiStateControlsViewModel).getValue());
            values[7] =
                    SharedStates.listState.a((SettingsViewModel) ((we.j_2) this.activity.settingsViewModel).getValue());
            values[8] =
                    SharedStates.colorState.a((ProjectsDBViewModel) ((we.j_2) this.activity.projectsDBViewModel).getValue());
            values[9] =
                    SharedStates.lambdaState.a((FavoritesViewModel) ((we.j_2) this.activity.favoritesViewModel).getValue());
            values[10] =
                    SharedStates.pointState.a((PostViewModel) ((we.j_2) this.activity.postViewModel).getValue());
            values[11] =
                    SharedStates.offsetState.a((SearchFilterViewModel) ((we.j_2) this.activity.searchFilterViewModel).getValue());
            values[12] =
                    SharedStates.rectState.a((LanguageViewModel) ((we.j_2) this.activity.languageViewModel).getValue());

            // ExitDialogComposable receives the same showExitDialog state created above, so the
            // dialog and the back handler share it.
            androidx.compose.runtime.D_2.b(values,
                    composable.ComposableLambdaFactory.remember(392710194, composer, new ExitDialogComposable(this.activity, showExitDialog)),
                    composer, 56);
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
