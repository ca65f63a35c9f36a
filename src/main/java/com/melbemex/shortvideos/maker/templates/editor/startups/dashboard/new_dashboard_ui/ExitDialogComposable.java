package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import app.dispatch.SwitchThunkK;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.theme.AppTheme;
import app.util.DebugLog;
import app.dashboard.compose.ExitAppDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the themed main content first, then emits ExitAppDialog after it while showExitDialog is
 * true.
 */
public final class ExitDialogComposable implements Function2 {
    public final NewMainActivity activity;
    public final MutableState showExitDialog;

    public ExitDialogComposable(NewMainActivity activity, MutableState state) {
        this.activity = activity;
        this.showExitDialog = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        int initialValue = NewMainActivity.initialValue;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            AppTheme.ThemedContent(activity, false,
                    composable.ComposableLambdaFactory.remember(-754524229, composer,
                            new MainScreenContentComposable(activity, showExitDialog)), composer, 384, 1);
            // Each branch passes a distinct integer to composer.p, and both branches reach the
            // shared composer.m() below.
            if ((Boolean) showExitDialog.getValue()) {
                composer.p(-255299676);
                DebugLog.logKmp("ExitAppDialog");

                // The dismiss action SwitchThunkK(showExitDialog, 5) is built only on the
                // Composer.a_2.a branch, so the same instance is reused on later passes.
                Object dismissAction = composer.G();
                if (dismissAction == Composer.a_2.a) {
                    dismissAction = new SwitchThunkK(showExitDialog, 5);
                    composer.B(dismissAction);
                }

                ExitAppDialogKt.ExitAppDialog(activity, (Function0) dismissAction, composer, 48);
            } else {
                composer.p(-275564624);
            }
            composer.m();
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
