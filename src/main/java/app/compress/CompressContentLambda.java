/*
 * Root composable content for the compress activity: it reads the activity's view model and hands
 * CompressVideoScreen three remembered callbacks. The callbacks are the activity's startCompress
 * and unlockResult methods plus an ActivityAction with argument 1. Each callback sits in its own
 * remembered slot and is rebuilt only when the activity instance changes or the slot is still
 * empty. The three remember blocks must keep this order, because each rememberedValue call reads
 * the next slot in sequence.
 */
package app.compress;

import androidx.compose.runtime.Composer;

import app.dispatch.ActivityAction;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompressContentLambda implements Function2 {
    public final CompressVideoActivity activity;

    public CompressContentLambda(CompressVideoActivity compressVideoActivity) {
        this.activity = compressVideoActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // The body runs unless the caller marked the parameters unchanged and the composer may
        // skip; for example, changed = 2 with skipping on goes straight to skipToGroupEnd.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            CompressVideoActivity compressVideoActivity = this.activity;
            CompressVideoViewModel viewModel = compressVideoActivity.getViewModel();
            boolean activityChanged = composer.changedInstance(compressVideoActivity);
            Object startAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (activityChanged || startAction == empty) {
                startAction = new CompressVideoActivity.CompressStartAction(0, compressVideoActivity, CompressVideoActivity.class, "startCompress", "startCompress()V", 0);
                composer.updateRememberedValue(startAction);
            }
            Function0 startCompress = (Function0) startAction;
            // The instance check is repeated for each slot because every changedInstance call also
            // records a composer slot, so dropping one would shift the later reads.
            boolean activityChangedForUnlock = composer.changedInstance(compressVideoActivity);
            Object unlockAction = composer.rememberedValue();
            if (activityChangedForUnlock || unlockAction == empty) {
                unlockAction = new CompressVideoActivity.CompressSuccessAction(0, compressVideoActivity, CompressVideoActivity.class, "unlockResult", "unlockResult()V", 0);
                composer.updateRememberedValue(unlockAction);
            }
            Function0 unlockResult = (Function0) unlockAction;
            boolean activityChangedForAction = composer.changedInstance(compressVideoActivity);
            Object activityAction = composer.rememberedValue();
            if (activityChangedForAction || activityAction == empty) {
                activityAction = new ActivityAction(compressVideoActivity, 1);
                composer.updateRememberedValue(activityAction);
            }
            CompressVideoScreenKt.CompressVideoScreen(viewModel, startCompress, unlockResult, (Function0) activityAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
