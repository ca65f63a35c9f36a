/*
 * Wraps one of two static calls as a Runnable; the selector picks the call, and the stored target
 * and argument are cast to its parameter types only when run executes.
 */
package app.tasks;

import android.graphics.Bitmap;

import com.inmobi.media.Pm;

import io.bidmachine.media3.ui.PlayerView;

import java.util.Map;

public final class ActionRunnableE implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public ActionRunnableE(int i, Object obj, Object obj2) {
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
                Pm.a((Pm) obj2, (Map) obj);
                return;
            default:
                // Every non-zero selector comes here, so the target must be a PlayerView and the
                // argument a Bitmap.
                PlayerView.a((PlayerView) obj2, (Bitmap) obj);
                return;
        }
    }
}
