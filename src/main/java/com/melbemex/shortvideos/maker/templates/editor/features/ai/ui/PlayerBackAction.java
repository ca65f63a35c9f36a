package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Three callbacks in one class, chosen by classId. Case 0 resumes playback after closing a dialog,
 * case 1 handles back presses in MainActivity.
 */
public final class PlayerBackAction implements Function0 {
    public final int classId;
    public final Object $dialogState;
    public final Object $target;

    public PlayerBackAction(int i, Object obj, Object obj2) {
        this.classId = i;
        this.$dialogState = obj;
        this.$target = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.classId;
        Object target = this.$target;
        Object dialogState = this.$dialogState;
        switch (classId) {
            case 0: {
                // In case 0, $dialogState is the dialog state and $target is a state whose value is
                // an ExoPlayer or null.
                MutableState alertDialogState = (MutableState) dialogState;
                State playerState = (MutableState) target;
                // The dialog is closed first. A null player skips both playback calls without
                // error.
                alertDialogState.setValue(Boolean.FALSE);
                Player exoPlayer = (ExoPlayer) playerState.getValue();
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true);
                }
                // The player is read again before play(), so each call does its own null check.
                Player exoPlayer2 = (ExoPlayer) playerState.getValue();
                if (exoPlayer2 != null) {
                    exoPlayer2.play();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // In case 1, $target is the activity and $dialogState is the exit-prompt state, as
                // the two-argument constructor sets them.
                MainActivity activity = (MainActivity) target;
                DashboardViewModel dashboardViewModel = activity.getDashboardViewModel();
                MutableState backBtnState = (MutableState) dialogState;
                DebugLog.logKmp("BackHandler");
                // Back closes an open search first, then leaves a non-home tab, then toggles the exit prompt.
                if (activity.getOthersViewModel().isSearchActive().getValue()) {
                    MutableState<Boolean> searchActive = activity.getOthersViewModel().isSearchActive();
                    searchActive.setValue(Boolean.FALSE);
                    // Closing the search also copies its query into the category view key.
                    MutableState<String> categoryViewKey = dashboardViewModel.getCategoryViewKey();
                    String searchQuery = dashboardViewModel.getSearchQuery().getValue();
                    categoryViewKey.setValue(searchQuery);
                } else if (!(Boolean) backBtnState.getValue()) {
                    // Tab 0 counts as home. There, back raises the prompt; on any other tab it
                    // switches to tab 0 instead.
                    if (activity.getOthersViewModel().getBottomNavIndex().getIntValue() == 0) {
                        backBtnState.setValue(Boolean.TRUE);
                    } else {
                        activity.getOthersViewModel().setBottomNavIndex(0);
                    }
                } else {
                    // Back while the prompt is showing only hides it.
                    backBtnState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                // (An ad SDK's viewer callback that the shrinker had merged here is not kept.)
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut constructor for the back handler that always sets classId to 1.
     */
    public PlayerBackAction(MainActivity mainActivity, MutableState mutableState) {
        this.classId = 1;
        this.$target = mainActivity;
        this.$dialogState = mutableState;
    }
}
