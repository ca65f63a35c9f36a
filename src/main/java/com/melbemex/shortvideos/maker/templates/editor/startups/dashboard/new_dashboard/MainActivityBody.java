package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.os.Build;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.y1_2;

import app.dispatch.ProviderSupplier4;

import app.ui.theme.ContentProvider;

import app.lambdas.NotificationPermissionKt;

import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.PlayerBackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Main dashboard body. It keeps the selected tab, runs the startup effect, asks for notification
 * permission during downloads and installs back handling.
 */
public final class MainActivityBody implements Function2 {
    public final MainActivity activity;
    public final s0_2 exitDialogVisible;

    public MainActivityBody(MainActivity mainActivity, s0_2 mutableState) {
        this.activity = mainActivity;
        this.exitDialogVisible = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composable = (m_2) p1;
        int intValue = (Integer) p2;

        int i = MainActivity.initialIndex;

        if (composable.A(intValue & 1, (intValue & 3) != 2)) {
            Object supplier = composable.G();
            m_2.a_2.a slot = m_2.a_2.a;

            if (supplier == slot) {
                supplier = new ProviderSupplier4(3);
                composable.B(supplier);
            }

            s0_2 mutableStateWrapper = (s0_2) u0.c_2.b(new Object[0], (Function0) supplier, composable, 48);

            Object supplier2 = composable.G();

            if (supplier2 == slot) {
                supplier2 = new com.google.firebase.ai.type.A_2(1);
                composable.B(supplier2);
            }

            s0_2 mutableStateWrapper2 = (s0_2) u0.c_2.b(new Object[0], (Function0) supplier2, composable, 48);
            Object myIntState = composable.G();

            // The selected tab starts at index 0 and is created only once, so later compositions
            // keep the user's choice.
            if (myIntState == slot) {
                myIntState = s1_2.a(0);
                composable.B(myIntState);
            }

            q0_2 selectedTabIndex = (q0_2) myIntState;

            MainActivity activity = this.activity;

            ContentProvider.ProvideContent(false,
                    r0.w_2.c(407512507, composable,
                            new DashboardScreenContent2(activity, mutableStateWrapper2, selectedTabIndex)),
                    composable, 48);

            Unit launchKey = Unit.INSTANCE;

            // The startup effect object is rebuilt whenever activity or mutableStateWrapper
            // changes, not only on the first composition.
            boolean rememberKey = composable.I(activity) | composable.o(mutableStateWrapper);
            Object rememberedEffect = composable.G();

            if (rememberKey || rememberedEffect == slot) {
                rememberedEffect = new MainActivity.StartupEffect(activity, mutableStateWrapper, null);
                composable.B(rememberedEffect);
            }

            androidx.compose.runtime.V_2.d(composable, launchKey, (Function2) rememberedEffect);

            boolean isDownloading = (Boolean) ((y1_2) activity.getOthersViewModel().isDownloading).getValue();

            // From API 33, notifications need a runtime permission, so a download prompts the
            // request there. Below 33, isDownloading is reset to false instead.
            if (isDownloading) {
                if (Build.VERSION.SDK_INT >= 33) {
                    EventLogger.logEvent("notification_dialogue_display");
                    NotificationPermissionKt.requestNotificationPermission(activity, activity.activityResultLauncher, activity.getOthersViewModel());
                } else {
                    ((y1_2) activity.getOthersViewModel().isDownloading).setValue(Boolean.FALSE);
                }
            }

            boolean activityChanged = composable.I(activity);
            Object onBackRequested = composable.G();

            // The back action is rebuilt when the activity changes. It always targets the
            // exitDialogVisible state passed in from ExitDialogHost.
            if (activityChanged || onBackRequested == slot) {
                onBackRequested = new PlayerBackAction(activity, this.exitDialogVisible);
                composable.B(onBackRequested);
            }

            g.i_2.a(0, 1, composable, (Function0) onBackRequested, false);

        } else {
            composable.k();
        }

        return Unit.INSTANCE;
    }
}
