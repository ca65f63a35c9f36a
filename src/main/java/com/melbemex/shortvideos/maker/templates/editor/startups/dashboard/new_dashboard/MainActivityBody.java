/*
 * Composes the dashboard content and attaches its side effects: it keeps two saveable states and
 * an int state, passes two of them to DashboardWithBanner, starts onboarding collection once,
 * reacts to a pending download, and installs a back handler that works with the exit dialog flag.
 * Each remembered object is created only when its slot still holds Composer.Empty, so
 * recompositions reuse them.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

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

import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.PlayerBackAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MainActivityBody implements Function2 {
    public final MainActivity activity;
    public final MutableState exitDialogVisible;

    public MainActivityBody(MainActivity mainActivity, MutableState mutableState) {
        this.activity = mainActivity;
        this.exitDialogVisible = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composable = (Composer) p1;
        int intValue = (Integer) p2;

        if ((intValue & 3) != 2 || !composable.getSkipping()) {
            // The supplier is remembered so rememberSaveable gets the same factory instance on
            // each composition.
            Object supplier = composable.rememberedValue();
            Object slot = Composer.Companion.getEmpty();

            if (supplier == slot) {
                supplier = new DefaultSupplier(2);
                composable.updateRememberedValue(supplier);
            }

            // With no inputs, rememberSaveable builds this state only once, or restores it from
            // saved state; it feeds only the onboarding effect below.
            MutableState mutableStateWrapper = (MutableState) RememberSaveableKt.<MutableState<Object>>rememberSaveable(new Object[0], null, null, (Function0<MutableState<Object>>) supplier, composable, 0, 6);

            Object supplier2 = composable.rememberedValue();

            if (supplier2 == slot) {
                supplier2 = new DefaultSupplier(2);
                composable.updateRememberedValue(supplier2);
            }

            // Second saveable state from its own supplier, passed to DashboardWithBanner together
            // with the banner slot.
            MutableState bannerFailed = (MutableState) RememberSaveableKt.<MutableState<Object>>rememberSaveable(new Object[0], null, null, (Function0<MutableState<Object>>) supplier2, composable, 0, 6);
            Object myIntState = composable.rememberedValue();

            // The banner slot starts at 0 and is created only once, so later compositions keep
            // the same slot.
            if (myIntState == slot) {
                myIntState = SnapshotIntStateKt.mutableIntStateOf(0);
                composable.updateRememberedValue(myIntState);
            }

            MutableIntState bannerSlot = (MutableIntState) myIntState;

            MainActivity activity = this.activity;

            ContentProviderKt.ProvideContent(false,
                    (Function2) ComposableLambdaKt.composableLambda(composable, 407512507, true,
                            new DashboardWithBanner(activity, bannerFailed, bannerSlot)),
                    composable, 48, 0);

            Unit launchKey = Unit.INSTANCE;

            // The effect lambda is rebuilt when the activity instance or the first saveable state
            // changes, but with Unit as its key LaunchedEffect starts once on entering composition
            // and does not restart for a new lambda.
            boolean rememberKey = composable.changedInstance(activity) | composable.changed(mutableStateWrapper);
            Object rememberedEffect = composable.rememberedValue();

            if (rememberKey || rememberedEffect == slot) {
                rememberedEffect = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) ->
                        OnboardingFlowKt.collectOnboarding(activity, mutableStateWrapper, continuation);
                composable.updateRememberedValue(rememberedEffect);
            }

            EffectsKt.LaunchedEffect(launchKey, (Function2) rememberedEffect, composable, 0);

            // Read during composition, so a change to the download flag recomposes this body and
            // runs the check again.
            boolean isDownloading = (Boolean) ((MutableState) activity.getOthersViewModel().isDownloading()).getValue();

            if (isDownloading) {
                // From API 33 an event is logged and the permission request is made with the
                // activity's result launcher; below it the flag is cleared, which stops this
                // branch on the next composition.
                if (Build.VERSION.SDK_INT >= 33) {
                    EventLogger.logEvent("notification_dialogue_display");
                    NotificationPermissionKt.requestNotificationPermission(activity, activity.getActivityResultLauncher(), activity.getOthersViewModel());
                } else {
                    ((MutableState) activity.getOthersViewModel().isDownloading()).setValue(Boolean.FALSE);
                }
            }

            boolean activityChanged = composable.changedInstance(activity);
            Object onBackRequested = composable.rememberedValue();

            // The back action is recreated only when the activity instance changes; it captures
            // this body's exitDialogVisible.
            if (activityChanged || onBackRequested == slot) {
                onBackRequested = new PlayerBackAction(activity, this.exitDialogVisible);
                composable.updateRememberedValue(onBackRequested);
            }

            BackHandlerKt.BackHandler(false, (Function0) onBackRequested, composable, 0, 1);

        } else {
            composable.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
