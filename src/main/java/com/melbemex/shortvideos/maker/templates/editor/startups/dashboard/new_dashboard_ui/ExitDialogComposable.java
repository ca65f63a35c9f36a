/*
 * Composes the themed main screen and, after it, the exit dialog whenever showExitDialog holds
 * true. The theme wraps MainScreenContentComposable with the same activity and state instance, so
 * this level and the content level read and write one shared flag. Because the flag is read during
 * composition, changing it recomposes this lambda and adds or removes the dialog.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import app.dispatch.SwitchThunkK;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.AppTheme;
import app.util.DebugLog;
import app.dashboard.compose.ExitAppDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExitDialogComposable implements Function2<Composer, Integer, Unit> {
    public final NewMainActivity activity;
    /**
     * This state is shared with MainScreenContentComposable and with the remembered dialog
     * callback.
     */
    public final MutableState showExitDialog;

    public ExitDialogComposable(NewMainActivity activity, MutableState state) {
        this.activity = activity;
        this.showExitDialog = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer obj2) {
        int changed = obj2;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The main content is composed first on every pass, so the dialog is always emitted
            // after it.
            AppTheme.INSTANCE.ThemedContent(activity, false,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-754524229, true,
                            new MainScreenContentComposable(activity, showExitDialog), composer, 54), composer, 384, 1);
            // Each branch passes a distinct integer to startReplaceGroup, and both branches reach the
            // shared endReplaceGroup() below.
            if ((Boolean) showExitDialog.getValue()) {
                composer.startReplaceGroup(-255299676);
                // This log runs on every pass that shows the dialog, not just the first one.
                DebugLog.logKmp("ExitAppDialog");

                // The dismiss action SwitchThunkK(showExitDialog, 5) is built only on the
                // Composer.Empty branch, so the same instance is reused on later passes.
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == Composer.Companion.getEmpty()) {
                    dismissAction = new SwitchThunkK(showExitDialog, 5);
                    composer.updateRememberedValue(dismissAction);
                }

                // The activity and the remembered callback are the only inputs ExitAppDialog
                // receives from here.
                ExitAppDialogKt.ExitAppDialog(activity, (Function0) dismissAction, composer, 48);
            } else {
                // This empty group keeps the group layout balanced when no dialog is shown.
                composer.startReplaceGroup(-275564624);
            }
            composer.endReplaceGroup();
        } else {
            // A skipped pass keeps both the themed content and any dialog from the previous pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
