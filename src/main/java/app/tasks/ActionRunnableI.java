/*
 * Wraps one of three static calls as a Runnable, chosen by the constructor's selector, passing the
 * stored target and argument with casts made only when run executes.
 */
package app.tasks;

import android.widget.RelativeLayout;

import com.inmobi.media.p2_2;
import com.ironsource.B_2;

import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

import java.util.Map;

public final class ActionRunnableI implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public ActionRunnableI(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                p2_2.a((p2_2) obj2, (RelativeLayout) obj);
                return;
            case 1:
                B_2 localInitCompleteList = (B_2) obj2;
                // The target is passed as a B_2 and the argument must be a Map.
                B_2.h(localInitCompleteList, (Map) obj);
                return;
            // Every selector other than 0 and 1 comes here; the target must be a Consumer and the
            // argument a MediaSourceEventListener.
            default:
                MediaSourceEventListener.EventDispatcher.f((Consumer) obj2, (MediaSourceEventListener) obj);
                return;
        }
    }
}
