/*
 * Returns the result of a deferred action chosen by mode. Mode 2 sets a Compose MutableState to
 * TRUE, and the default mode finishes the reverse video activity; both return Unit.
 */
package app.dispatch;

import android.app.Activity;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

public final class ReverseVideoFunction implements Function0 {
    public final int mode;
    public final Object target;

    public ReverseVideoFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object response;
        switch (mode) {
            case 0:
                // response = bx2.Q0((bx2)this.target);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // response = rd0.l((rd0)this.target);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // The target must be a MutableState; writing it through setValue lets Compose readers
            // of that state see TRUE on their next recomposition.
            case 2:
                ((androidx.compose.runtime.MutableState) target).setValue(Boolean.TRUE);
                response = Unit.INSTANCE;
                break;
            case 3:
                // response = com.inmobi.media.ib_2.d((com.inmobi.media.ib_2) target);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Every mode outside 0 to 3, negatives included, reaches here, so the target must be a
            // ReverseVideoActivity.
            default:
                Activity activity = (ReverseVideoActivity) target;
                int constant = ReverseVideoActivity.classInit;

                // finish only requests that the activity close and returns at once, so Unit is
                // returned before the activity is torn down.
                activity.finish();

                response = Unit.INSTANCE;
        }
        return response;
    }
}
