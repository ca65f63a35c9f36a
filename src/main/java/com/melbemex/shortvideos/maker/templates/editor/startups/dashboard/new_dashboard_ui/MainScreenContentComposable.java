/*
 * Builds the main dashboard content under the theme. Each pass that is not skipped logs a startup
 * step once and sets up two saveable states and a remembered tab index. It then composes
 * DashboardScreenContent inside ProvideContent and launches the onboarding check. It also handles
 * the downloading flag's notification permission prompt, logs "composition end" once, registers a
 * SideEffect and installs a back handler. Each rememberedValue() call consumes the next slot, so
 * every remember block must stay at its fixed place in this sequence.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import dispatch.ActivitySwitchThunk;
import app.dispatch.BackPressHandler;

import android.os.Build;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import app.compose.DefaultSupplier;
import app.ui.theme.ContentProviderKt;
import app.lambdas.NotificationPermissionKt;
import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class MainScreenContentComposable implements Function2<Composer, Integer, Unit> {
    public final NewMainActivity activity;
    public final MutableState showExitDialog;

    public MainScreenContentComposable(NewMainActivity activity, MutableState state) {
        this.activity = activity;
        this.showExitDialog = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer obj2) {
        int changed = obj2;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Object themeMarker = composer.rememberedValue();
            if (themeMarker == Composer.Companion.getEmpty()) {
                StartupTraceLog.logStep("ViewModels + Theme", false);
                composer.updateRememberedValue(0);
                themeMarker = 0;
            }
            ((Number) themeMarker).intValue();

            // An empty key array means this saveable state is never reset by a key change. It can
            // be restored across recreation through the saved-state registry.
            Object[] keys = new Object[0];
            Object firstFactory = composer.rememberedValue();
            if (firstFactory == Composer.Companion.getEmpty()) {
                // The factory DefaultSupplier(2) is itself remembered, so rememberSaveable gets
                // the same factory instance on every pass.
                firstFactory = new DefaultSupplier(2);
                composer.updateRememberedValue(firstFactory);
            }
            // firstState is used only by the onboarding effect below, while secondState goes to
            // DashboardScreenContent.
            MutableState firstState = (MutableState) RememberSaveableKt.<MutableState<Object>>rememberSaveable(keys, null, null, (Function0<MutableState<Object>>) firstFactory, composer, 0, 6);

            Object[] keys2 = new Object[0];
            Object secondFactory = composer.rememberedValue();
            if (secondFactory == Composer.Companion.getEmpty()) {
                secondFactory = new DefaultSupplier(2);
                composer.updateRememberedValue(secondFactory);
            }
            MutableState secondState = (MutableState) RememberSaveableKt.<MutableState<Object>>rememberSaveable(keys2, null, null, (Function0<MutableState<Object>>) secondFactory, composer, 0, 6);

            Object tabState = composer.rememberedValue();
            if (tabState == Composer.Companion.getEmpty()) {
                // The selected tab starts at 0. It uses plain remember, not rememberSaveable, so
                // it is not restored across recreation.
                tabState = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(tabState);
            }
            MutableIntState selectedTab = (MutableIntState) tabState;

            MutableState state = firstState;
            NewMainActivity mainActivity = activity;
            MutableState exitDialog = showExitDialog;

            ContentProviderKt.ProvideContent(
                false,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-341476648, true,
                    (Function2<Composer, Integer, Unit>) (content, contentChanged) -> {
                        // The lambda's first argument is the Composer, and its change flag is
                        // dropped; DashboardScreenContent always gets 0 as its flag.
                        DashboardScreenContentKt.DashboardScreenContent(mainActivity, secondState, exitDialog, selectedTab, content, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                composer, 48, 0);

            // Unit never changes, so the effect is started only when this call enters composition.
            // A block rebuilt later is used only when the effect starts again.
            Unit effectKey = Unit.INSTANCE;
            boolean activityChanged = composer.changedInstance(mainActivity);
            boolean stateChanged = composer.changed(state);
            Object effect = composer.rememberedValue();
            // OnBoardingCheckCoroutine is rebuilt when the activity or firstState is flagged as
            // changed. Unit is the key passed to LaunchedEffect together with it.
            if ((activityChanged | stateChanged) || effect == Composer.Companion.getEmpty()) {
                // The coroutine hands firstState to showOnBoardingWhenResumed and suspends through
                // the given continuation.
                effect = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) ->
                        mainActivity.showOnBoardingWhenResumed(state, continuation);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(effectKey, (Function2) effect, composer, 0);

            // The check runs on every pass. While isDownloading is true, each pass that sees it
            // logs the event and requests the permission again.
            boolean showNotifDialog = (Boolean) mainActivity.getOthersUiState().isDownloading().getValue();
            if (showNotifDialog) {
                // The notification permission request is made only from API level 33, the level at
                // which the runtime notification permission exists.
                if (Build.VERSION.SDK_INT >= 33) {
                    EventLogger.logEvent("notification_dialogue_display");
                    NotificationPermissionKt.requestNotificationPermission(mainActivity,
                            mainActivity.getPermissionLauncher(), mainActivity.getOthersUiState());
                } else {
                    // Below API 33, the flag is cleared at once, and the next recomposition sees
                    // it as false.
                    MutableState<Boolean> downloading = mainActivity.getOthersUiState().isDownloading();
                    downloading.setValue(Boolean.FALSE);
                }
            }

            // Logged under the same Composer.Empty test as the start marker, after all of the
            // content above has been set up.
            Object endMarker = composer.rememberedValue();
            if (endMarker == Composer.Companion.getEmpty()) {
                StartupTraceLog.logStep("composition end", false);
                composer.updateRememberedValue(0);
                endMarker = 0;
            }
            ((Number) endMarker).intValue();

            // The SideEffect callback runs after each successful composition. It is rebuilt only
            // when a different activity instance arrives.
            boolean activityChangedForSideEffect = composer.changedInstance(mainActivity);
            Object disposeAction = composer.rememberedValue();
            if (activityChangedForSideEffect || disposeAction == Composer.Companion.getEmpty()) {
                disposeAction = new ActivitySwitchThunk(mainActivity, 4);
                composer.updateRememberedValue(disposeAction);
            }
            EffectsKt.SideEffect((Function0<Unit>) disposeAction, composer, 0);

            boolean activityChangedForBackHandler = composer.changedInstance(mainActivity);
            Object backHandler = composer.rememberedValue();
            // Like the SideEffect callback, this handler is rebuilt only when the activity
            // instance changes. It captures the same exitDialog state given to
            // DashboardScreenContent.
            if (activityChangedForBackHandler || backHandler == Composer.Companion.getEmpty()) {
                backHandler = new BackPressHandler(1, mainActivity, exitDialog);
                composer.updateRememberedValue(backHandler);
            }
            BackHandlerKt.BackHandler(false, (Function0<Unit>) backHandler, composer, 0, 1);
        } else {
            // A skipped pass leaves the content, the effects and the handler from the previous
            // pass in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
