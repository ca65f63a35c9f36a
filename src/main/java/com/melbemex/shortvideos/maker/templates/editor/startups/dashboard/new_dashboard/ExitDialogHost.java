/*
 * Composes the themed dashboard body and, after it, the exit dialog whenever the shared
 * exitDialogVisible flag is true. The same flag object is passed down to MainActivityBody and to
 * the action given to ExitAppDialog, so all three read and write one state.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dispatch.MainActions;

import app.ui.theme.AppTheme;

import app.util.DebugLog;

import app.dashboard.compose.ExitAppDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExitDialogHost implements Function2 {
    public final MainActivity activity;
    public final MutableState exitDialogVisible;

    public ExitDialogHost(MainActivity mainActivity, MutableState mutableState) {
        this.activity = mainActivity;
        this.exitDialogVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int intValue = (Integer) obj2;
        if ((intValue & 3) != 2 || !composable.getSkipping()) {
            // The body is composed before the flag is checked, so the dialog is emitted after it
            // in the same group.
            AppTheme.ThemedContent(this.activity, false,
                    (Function2) ComposableLambdaKt.composableLambda(composable, -1938807432, true, new MainActivityBody(this.activity, this.exitDialogVisible)),
                    composable, 384, 1);
            if ((Boolean) this.exitDialogVisible.getValue()) {
                composable.startReplaceGroup(1354883186);
                DebugLog.logKmp("ExitAppDialog");
                // The action passed to the dialog is built once and kept in the slot table; it
                // holds the flag object from the first composition.
                Object obj3 = composable.rememberedValue();
                if (obj3 == Composer.Companion.getEmpty()) {
                    obj3 = new MainActions(this.exitDialogVisible, 3);
                    composable.updateRememberedValue(obj3);
                }
                ExitAppDialogKt.ExitAppDialog(this.activity, (Function0) obj3, composable, 48);
            } else {
                composable.startReplaceGroup(1338217121);
            }
            composable.endReplaceGroup();
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
