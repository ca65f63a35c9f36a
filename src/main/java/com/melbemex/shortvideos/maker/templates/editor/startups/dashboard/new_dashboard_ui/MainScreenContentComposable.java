package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import dispatch.ActivitySwitchThunk;
import app.dispatch.BackPressHandler;

import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.y1_2;

import compose.ComposeButton;
import composable.ComposableLambdaFactory;
import presets.DefaultStateSupplier;
import saveable.SaveableRemember;
import seeds.InitialStateSupplier;
import app.ui.theme.ContentProvider;
import app.lambdas.NotificationPermissionKt;
import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Main screen body. It sets up two saveable states and the selected tab, runs the onboarding check
 * effect and the notification prompt, and registers the activity-bound dispose and back actions.
 */
public final class MainScreenContentComposable implements Function2 {
    public final NewMainActivity activity;
    public final MutableState showExitDialog;

    public MainScreenContentComposable(NewMainActivity activity, MutableState state) {
        this.activity = activity;
        this.showExitDialog = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        int initialValue = NewMainActivity.initialValue;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            Object themeMarker = composer.G();
            if (themeMarker == Composer.a_2.a) {
                StartupTraceLog.logStep("ViewModels + Theme", false);
                composer.B(0);
                themeMarker = 0;
            }
            ((Number) themeMarker).intValue();

            // No keys are given, so nothing here asks for these states to be recreated. The
            // factories only supply initial values.
            Object[] keys = new Object[0];
            Object firstFactory = composer.G();
            if (firstFactory == Composer.a_2.a) {
                firstFactory = new InitialStateSupplier(2);
                composer.B(firstFactory);
            }
            MutableState firstState = (MutableState) SaveableRemember.remember(keys, (Function0) firstFactory, composer, 48);

            Object[] keys2 = new Object[0];
            Object secondFactory = composer.G();
            if (secondFactory == Composer.a_2.a) {
                secondFactory = new DefaultStateSupplier(2);
                composer.B(secondFactory);
            }
            MutableState secondState = (MutableState) SaveableRemember.remember(keys2, (Function0) secondFactory, composer, 48);

            // The selected tab starts at index 0, which BottomTabSelectAction logs as the edit
            // tab.
            Object tabState = composer.G();
            if (tabState == Composer.a_2.a) {
                tabState = s1_2.a(0);
                composer.B(tabState);
            }
            q0_2 selectedTab = (q0_2) tabState;

            // firstState is used only by the onboarding check below. secondState goes to
            // DashboardScreenContent.
            MutableState state = firstState;
            NewMainActivity mainActivity = activity;
            MutableState exitDialog = showExitDialog;

            ContentProvider.ProvideContent(
                false,
                ComposableLambdaFactory.remember(-341476648, composer,
                    new DashboardScreenContent(mainActivity, secondState, exitDialog, selectedTab)),
                composer, 48);

            Unit folding = Unit.a;
            boolean isFirst = composer.I(mainActivity);
            boolean isSecond = composer.o(state);
            Object effect = composer.G();
            // OnBoardingCheckCoroutine is rebuilt when the activity or firstState is flagged as
            // changed. Unit is the key passed to V_2.d together with it.
            if ((isFirst | isSecond) || effect == Composer.a_2.a) {
                effect = new NewMainActivity.OnBoardingCheckCoroutine(mainActivity, state, null);
                composer.B(effect);
            }
            V_2.d(composer, folding, (Function2) effect);

            boolean showNotifDialog = (Boolean) ((y1_2) mainActivity.sharedViewModel().showNotificationDialog).getValue();
            if (showNotifDialog) {
                // Runtime notification permission exists only from API 33. Below that, the flag is
                // cleared so the prompt is not raised again on every pass.
                if (Build.VERSION.SDK_INT >= 33) {
                    EventLogger.logEvent("notification_dialogue_display");
                    NotificationPermissionKt.requestNotificationPermission(mainActivity,
                            mainActivity.notificationPermissionLauncher, mainActivity.sharedViewModel());
                } else {
                    MutableState<Boolean> normal = mainActivity.sharedViewModel().showNotificationDialog;
                    ((y1_2) normal).setValue(Boolean.FALSE);
                }
            }

            // Logged under the same Composer.a_2.a test as the start marker, after all of the
            // content above has been set up.
            Object endMarker = composer.G();
            if (endMarker == Composer.a_2.a) {
                StartupTraceLog.logStep("composition end", false);
                composer.B(0);
                endMarker = 0;
            }
            ((Number) endMarker).intValue();

            // Rebuilt whenever the activity is flagged as changed, so the action does not keep an
            // earlier activity instance.
            boolean isFirst2 = composer.I(mainActivity);
            Object disposeAction = composer.G();
            if (isFirst2 || disposeAction == Composer.a_2.a) {
                disposeAction = new ActivitySwitchThunk(mainActivity, 4);
                composer.B(disposeAction);
            }
            composer.h((Function0) disposeAction);

            boolean isFirst3 = composer.I(mainActivity);
            Object backHandler = composer.G();
            if (isFirst3 || backHandler == Composer.a_2.a) {
                // The back handler gets exitDialog, the same state ExitDialogComposable reads to
                // show ExitAppDialog.
                backHandler = new BackPressHandler(1, mainActivity, exitDialog);
                composer.B(backHandler);
            }
            ComposeButton.register(0, 1, composer, (Function0) backHandler, false);
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
