/*
 * Builds the outer layer of the activity's composition: it owns the exit dialog flag and exposes
 * the activity's view models to every composable below through composition locals. Composition
 * flows from here to ExitDialogHost, which themes and composes MainActivityBody and the exit
 * dialog, and from there to DashboardWithBanner; the flag created here is the one those classes
 * read and set. Because the view models are read on every composition that is not skipped, the
 * providers hand out whatever the activity getters return at that moment.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.defaults.SharedStates;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityContent implements Function2 {
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerOutput = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the changed flags report no change and the composer may skip, the group is skipped
        // and the providers below are not rebuilt.
        if ((intValue & 3) != 2 || !composerOutput.getSkipping()) {
            Object rememberedState = composerOutput.rememberedValue();

            // The flag starts false and is stored only while the slot still holds Composer.Empty. Later
            // compositions reuse that same state object.
            if (rememberedState == Composer.Companion.getEmpty()) {
                // structuralEqualityPolicy makes a write of an equal value not count as a change,
                // so setting false while already false triggers no recomposition.
                rememberedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerOutput.updateRememberedValue(rememberedState);
            }

            // This is the only place the exit flag is created; ExitDialogHost shows the dialog
            // from it and MainActivityBody's back action receives it.
            MutableState exitDialogVisible = (MutableState) rememberedState;

            // The array size must equal the number of locals filled below, indexes 0 to 12; adding
            // a view model means growing it and using the next index.
            ProvidedValue[] globalCompositionLocals = new ProvidedValue[13];

            // Despite its variable name, this holds LocalOthersUIStateControlsViewModel, which
            // slot 0 binds to the activity's OthersUIStateControlsViewModel.
            ProvidableCompositionLocal LocalIsDefaultsLoaded = SharedStates.LocalOthersUIStateControlsViewModel;
            MainActivity activity = this.activity;

            // The activity is read once into a local and reused for every getter and for
            // ExitDialogHost.
            OthersUIStateControlsViewModel othersViewModel = activity.getOthersViewModel();
            globalCompositionLocals[0] = LocalIsDefaultsLoaded.provides(othersViewModel);

            // Each view model comes from the activity's lazy view model getter, resolved here during
            // composition.
            DashboardViewModel dashboardViewModel = activity.getDashboardViewModel();
            // Each local is bound with provides, so descendants reading
            // SharedStates.LocalDashboardViewModel and its siblings get these instances rather
            // than any default.
            globalCompositionLocals[1] = SharedStates.LocalDashboardViewModel.provides(dashboardViewModel);

            GeneralViewModel generalViewModel = activity.getGeneralViewModel();
            globalCompositionLocals[2] = SharedStates.LocalGeneralViewModel.provides(generalViewModel);

            SegmentsSearchViewModel segmentsSearchViewModel = activity.getSegmentsSearchViewModel();
            globalCompositionLocals[3] = SharedStates.LocalSegmentsSearchViewModel.provides(segmentsSearchViewModel);

            HandshakeViewModel handshakeViewModel = activity.getHandshakeViewModel();
            globalCompositionLocals[4] = SharedStates.LocalHandshakeViewModel.provides(handshakeViewModel);

            PelroLioSelectionViewModel pelroLioSelectionViewModel = activity.getPelroLioSelectionViewModel();
            globalCompositionLocals[5] = SharedStates.LocalPelroLioSelectionViewModel.provides(pelroLioSelectionViewModel);

            UIStateControlsViewModel uiStateControlsViewModel = activity.getUiStateControlsViewModel();
            globalCompositionLocals[6] = SharedStates.LocalUIStateControlsViewModel.provides(uiStateControlsViewModel);

            SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
            globalCompositionLocals[7] = SharedStates.LocalSettingsViewModel.provides(settingsViewModel);

            ProjectsDBViewModel projectsDBViewModel = activity.getProjectsDBViewModel();
            globalCompositionLocals[8] = SharedStates.LocalProjectsDBViewModel.provides(projectsDBViewModel);

            FavoritesViewModel favoritesViewModel = activity.getFavoritesViewModel();
            globalCompositionLocals[9] = SharedStates.LocalFavoritesViewModel.provides(favoritesViewModel);

            PostViewModel postViewModel = activity.getPostViewModel();
            globalCompositionLocals[10] = SharedStates.LocalPostViewModel.provides(postViewModel);

            SearchFilterViewModel searchFilterViewModel = activity.getSearchFilterViewModel();
            globalCompositionLocals[11] = SharedStates.LocalSearchFilterViewModel.provides(searchFilterViewModel);

            LanguageViewModel languageViewModel = activity.getLanguageViewModel();
            globalCompositionLocals[12] = SharedStates.LocalLanguageViewModel.provides(languageViewModel);

            // All 13 values are provided at once around ExitDialogHost, so the themed body, the
            // dialog and everything beneath them see the same view model instances.
            CompositionLocalKt.CompositionLocalProvider(globalCompositionLocals, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composerOutput, 253496097, true, new ExitDialogHost(activity, exitDialogVisible)), composerOutput, 56);
        } else {
            composerOutput.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
