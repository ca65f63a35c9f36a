/*
 * Takes an error string and hands a kind-0 CallbackRunnable with that string and the stored
 * activity to runOnUiThread. The failure logging, toast and routing therefore run on the UI
 * thread. Activity.runOnUiThread runs the task at once when already on that thread and otherwise
 * posts it.
 */
package app.norrilin.ui;

import android.app.Activity;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UiThreadPoster implements Function1 {
    public final NorriLinActivity activity;

    public UiThreadPoster(NorriLinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object errorArg) {
        String error = (String) errorArg;
        Activity norriLinActivity = this.activity;
        norriLinActivity.runOnUiThread(new CallbackRunnable(0, error, norriLinActivity));
        return Unit.INSTANCE;
    }
}
