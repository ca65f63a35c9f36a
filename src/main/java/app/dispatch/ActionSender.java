/*
 * Runs one of two deferred actions, chosen by the kind given at construction. Kind 0 returns po0.X
 * of the held value, and any other kind fires the PendingIntent of a held RemoteAction. Any
 * throwable from either branch, checked ones included, leaves invoke unchanged through the generic
 * rethrow helper.
 */
package app.dispatch;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;

import java.util.Objects;

import app.util.ActivityOptionsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.po0;

public final class ActionSender implements Function0 {

    public final int kind;
    public final Object value;

    public ActionSender(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        try {
            switch (this.kind) {
            case 0:
                return po0.X((po0) this.value);
            default: {
                    PendingIntent actionIntent = ((RemoteAction) this.value).getActionIntent();
                    // On API level 34 and above, the intent is sent with basic ActivityOptions
                    // passed through ActivityOptionsHelper; lower levels use the plain send.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            actionIntent.send(ActivityOptionsHelper.apply(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Objects.toString(actionIntent);
                            e.toString();
                        }
                    } else {
                        actionIntent.send();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
