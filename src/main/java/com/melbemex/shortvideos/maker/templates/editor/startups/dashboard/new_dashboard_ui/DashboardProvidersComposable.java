/*
 * This is the root composable for the main activity's dashboard. On each pass that is not skipped,
 * it logs a startup trace step once and remembers a showExitDialog boolean. It then collects
 * thirteen view models from the activity and provides each through its SharedStates composition
 * local. Finally it composes ExitDialogComposable inside that provider, so every composable below
 * can read those view models. Each rememberedValue() call takes the next slot in order, so the
 * trace marker and the exit state always occupy the same two positions.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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

public final class DashboardProvidersComposable implements Function2<Composer, Integer, Unit> {
    /**
     * The host activity supplies every view model provided here, and it is passed down to the
     * content.
     */
    public final NewMainActivity activity;

    public DashboardProvidersComposable(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer obj2) {
        // The body is skipped only when the low two bits equal 2 and getSkipping() is true. For
        // example, a value of 2 skips on a skipping composer, and a value of 0 runs the body.
        int changed = obj2;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The startup trace step is logged only on the branch where the stored value equals
            // Composer.Empty. A 0 is kept in its place, and that number carries no meaning of its
            // own.
            Object traceMarker = composer.rememberedValue();
            if (traceMarker == Composer.Companion.getEmpty()) {
                StartupTraceLog.logStep("composition start (13 ViewModels resolve next)",
                        false);
                composer.updateRememberedValue(0);
                traceMarker = 0;
            }
            ((Number) traceMarker).intValue();

            // showExitDialog starts false and is created only on the Composer.Empty branch, so the
            // state instance passed down is not replaced by a fresh one.
            Object exitState = composer.rememberedValue();
            if (exitState == Composer.Companion.getEmpty()) {
                exitState =
                        SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(exitState);
            }
            MutableState showExitDialog = (MutableState) exitState;

            // There is one slot per view model, filled in index order, and the
            // CompositionLocalProvider below receives them all as one array.
            ProvidedValue<?>[] values = new ProvidedValue<?>[13];
            // Each ViewModel is fetched here, during composition, through the activity's lazy view model
            // getters. That puts any creation cost after the trace step above.
            values[0] = SharedStates.LocalOthersUIStateControlsViewModel.provides(this.activity.getOthersUiState());
            values[1] =
                    SharedStates.LocalDashboardViewModel.provides(this.activity.getDashboardViewModel());
            values[2] =
                    SharedStates.LocalGeneralViewModel.provides(this.activity.getGeneralViewModel());
            values[3] =
                    SharedStates.LocalSegmentsSearchViewModel.provides(this.activity.getSegmentsSearchViewModel());
            values[4] =
                    SharedStates.LocalHandshakeViewModel.provides(this.activity.getHandshakeViewModel());
            values[5] =
                    SharedStates.LocalPelroLioSelectionViewModel.provides(this.activity.getPelroLioSelectionViewModel());
            values[6] =
                    SharedStates.LocalUIStateControlsViewModel.provides(this.activity.getUiStateControlsViewModel());
            values[7] =
                    SharedStates.LocalSettingsViewModel.provides(this.activity.getSettingsViewModel());
            values[8] =
                    SharedStates.LocalProjectsDBViewModel.provides(this.activity.getProjectsDBViewModel());
            values[9] =
                    SharedStates.LocalFavoritesViewModel.provides(this.activity.getFavoritesViewModel());
            values[10] =
                    SharedStates.LocalPostViewModel.provides(this.activity.getPostViewModel());
            values[11] =
                    SharedStates.LocalSearchFilterViewModel.provides(this.activity.getSearchFilterViewModel());
            values[12] =
                    SharedStates.LocalLanguageViewModel.provides(this.activity.getLanguageViewModel());

            // The content lambda is remembered under a fixed key and captures the activity and the
            // same showExitDialog instance held in the slot above. The provided values apply only
            // inside this lambda.
            CompositionLocalKt.CompositionLocalProvider(values,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(392710194, true, new ExitDialogComposable(this.activity, showExitDialog), composer, 54),
                    composer, 56);
        } else {
            // A skipped pass leaves the earlier providers and content in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
