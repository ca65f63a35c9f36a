package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.A1_2;
import androidx.compose.runtime.M1_2;
import androidx.compose.runtime.N0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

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

/**
 * Root content. It remembers the exit-dialog flag, provides the activity's thirteen view models as
 * composition locals and hosts ExitDialogHost inside them.
 */
public final class MainActivityContent implements Function2 {
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composerOutput = (m_2) obj;
        int intValue = (Integer) obj2;
        int i2 = MainActivity.initialIndex;
        if (composerOutput.A(intValue & 1, (intValue & 3) != 2)) {
            Object rememberedState = composerOutput.G();

            // The flag starts false and is stored only while the slot still holds m_2.a_2.a. Later
            // compositions reuse that same state object.
            if (rememberedState == m_2.a_2.a) {
                rememberedState = A1_2.h(Boolean.FALSE);
                composerOutput.B(rememberedState);
            }

            s0_2 exitDialogVisible = (s0_2) rememberedState;

            // The array length must equal the thirteen entries filled below, because any slot left
            // unset stays null.
            N0_2[] globalCompositionLocals = new N0_2[13];

            // Code below reads each view model through the SharedStates entry it is bound to here.
            // Swapping a pairing changes what that local returns, whatever its name suggests.
            M1_2 LocalIsDefaultsLoaded = SharedStates.defaultIntState;
            MainActivity activity = this.activity;

            OthersUIStateControlsViewModel othersViewModel = activity.getOthersViewModel();
            globalCompositionLocals[0] = LocalIsDefaultsLoaded.a(othersViewModel);

            // Each view model comes from the activity's we.j_2 holder. The cast throws if a holder
            // yields a different type.
            DashboardViewModel dashboardViewModel = (DashboardViewModel) ((we.j_2) activity.dashboardViewModel).getValue();
            globalCompositionLocals[1] = SharedStates.floatStateZero.a(dashboardViewModel);

            GeneralViewModel generalViewModel = (GeneralViewModel) ((we.j_2) activity.generalViewModel).getValue();
            globalCompositionLocals[2] = SharedStates.longStateZero.a(generalViewModel);

            SegmentsSearchViewModel segmentsSearchViewModel = (SegmentsSearchViewModel) ((we.j_2) activity.segmentsSearchViewModel).getValue();
            globalCompositionLocals[3] = SharedStates.stateWithHandler.a(segmentsSearchViewModel);

            HandshakeViewModel handshakeViewModel = (HandshakeViewModel) ((we.j_2) activity.handshakeViewModel).getValue();
            globalCompositionLocals[4] = SharedStates.intState.a(handshakeViewModel);

            PelroLioSelectionViewModel pelroLioSelectionViewModel = (PelroLioSelectionViewModel) ((we.j_2) activity.pelroLioSelectionViewModel).getValue();
            globalCompositionLocals[5] = SharedStates.doubleState.a(pelroLioSelectionViewModel);

            UIStateControlsViewModel uiStateControlsViewModel = (UIStateControlsViewModel) ((we.j_2) activity.uiStateControlsViewModel).getValue();
            globalCompositionLocals[6] = SharedStates.stringState.a(uiStateControlsViewModel);

            SettingsViewModel settingsViewModel = (SettingsViewModel) ((we.j_2) activity.settingsViewModel).getValue();
            globalCompositionLocals[7] = SharedStates.listState.a(settingsViewModel);

            ProjectsDBViewModel projectsDBViewModel = (ProjectsDBViewModel) ((we.j_2) activity.projectsDBViewModel).getValue();
            globalCompositionLocals[8] = SharedStates.colorState.a(projectsDBViewModel);

            FavoritesViewModel favoritesViewModel = (FavoritesViewModel) ((we.j_2) activity.favoritesViewModel).getValue();
            globalCompositionLocals[9] = SharedStates.lambdaState.a(favoritesViewModel);

            PostViewModel postViewModel = (PostViewModel) ((we.j_2) activity.postViewModel).getValue();
            globalCompositionLocals[10] = SharedStates.pointState.a(postViewModel);

            SearchFilterViewModel searchFilterViewModel = (SearchFilterViewModel) ((we.j_2) activity.searchFilterViewModel).getValue();
            globalCompositionLocals[11] = SharedStates.offsetState.a(searchFilterViewModel);

            LanguageViewModel languageViewModel = (LanguageViewModel) ((we.j_2) activity.languageViewModel).getValue();
            globalCompositionLocals[12] = SharedStates.rectState.a(languageViewModel);

            // ExitDialogHost runs inside all thirteen locals and receives the same
            // exitDialogVisible state remembered above.
            androidx.compose.runtime.D_2.b(globalCompositionLocals, r0.w_2.c(253496097, composerOutput, new ExitDialogHost(activity, exitDialogVisible)), composerOutput, 56);
        } else {
            composerOutput.k();
        }

        return Unit.INSTANCE;
    }
}
