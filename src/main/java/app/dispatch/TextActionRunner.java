/*
 * Launches the action of a text classification as a no-argument Kotlin function. For any nonzero
 * kind it wraps the classification's intent in an immutable PendingIntent and sends it from the
 * given context; kind 0 throws UnsupportedOperationException. On API 34 and later it sends with
 * options from ActivityOptionsHelper and absorbs a cancellation. Earlier versions rethrow the
 * cancellation unchecked.
 */
package app.dispatch;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import java.util.Objects;

import app.compat.ActivityOptionsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.hq5; (SDK internal, not in the build)
// import yads.jq5; (SDK internal, not in the build)

public final class TextActionRunner implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public TextActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            // return jq5.a((jq5) this.first, (hq5) this.second);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
        Context context = (Context) this.first;
        TextClassification textClassification = (TextClassification) this.second;
        String text = textClassification.getText();
        // The request code is the text's hash, or 0 for null text. So the same text maps to one
        // PendingIntent slot, and FLAG_UPDATE_CURRENT replaces that slot's extras with the newest
        // intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                // ActivityOptionsHelper.configure adjusts the basic options before they are turned
                // into the bundle that goes with send.
                pendingIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
            } catch (PendingIntent.CanceledException e) {
                // A cancelled intent is only turned into strings here; nothing is thrown, so the
                // call still returns Unit.
                Objects.toString(pendingIntent);
                e.toString();
            }
        } else {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // sneakyThrow never returns; the throw keyword only marks the end of this branch
                // for flow analysis.
                throw sneakyThrow(e);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged.
        throw (T) thrown;
    }
}
