package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import app.dispatch.MainActions;

import app.ui.theme.AppTheme;

import app.util.DebugLog;

import app.dashboard.compose.ExitAppDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the themed main body first. When exitDialogVisible is true, it adds the exit dialog after
 * the body.
 */
public final class ExitDialogHost implements Function2 {
    public final MainActivity activity;
    public final s0_2 exitDialogVisible;

    public ExitDialogHost(MainActivity mainActivity, s0_2 mutableState) {
        this.activity = mainActivity;
        this.exitDialogVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composable = (m_2) obj;
        int intValue = (Integer) obj2;
        int i2 = MainActivity.initialIndex;
        if (composable.A(intValue & 1, (intValue & 3) != 2)) {
            AppTheme.ThemedContent(this.activity, false,
                    r0.w_2.c(-1938807432, composable, new MainActivityBody(this.activity, this.exitDialogVisible)),
                    composable, 384, 1);
            // The dialog is composed only while the flag is true. Once the flag is cleared, the
            // false branch runs and nothing is drawn.
            if ((Boolean) this.exitDialogVisible.getValue()) {
                composable.p(1354883186);
                DebugLog.logKmp("ExitAppDialog");
                // The close action is built once with exitDialogVisible and reused on later
                // compositions, so it always acts on that same state.
                Object obj3 = composable.G();
                if (obj3 == m_2.a_2.a) {
                    obj3 = new MainActions(this.exitDialogVisible, 3);
                    composable.B(obj3);
                }
                ExitAppDialogKt.ExitAppDialog(this.activity, (Function0) obj3, composable, 48);
            } else {
                composable.p(1338217121);
            }
            composable.m();
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}
