/*
 * Runnable that captures an owner, a view, a timestamp, a visibility flag and a callback, and when
 * run passes all five to the static N0_2.a.
 */
package app.tasks;

import android.view.View;

import com.inmobi.media.Ej;
import com.inmobi.media.N0_2;
import com.inmobi.media.oj;

public final class ViewTask implements Runnable {
    public final N0_2 owner;
    public final oj callback;
    public final View view;
    public final long timestamp;
    public final boolean visible;

    /**
     * The Ej argument is stored in a View field, so Ej must be a View type. The callback comes
     * last here, as it does in the N0_2.a call.
     */
    public ViewTask(N0_2 owner, Ej view, long timestamp, boolean visible, oj callback) {
        this.owner = owner;
        this.view = view;
        this.timestamp = timestamp;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final void run() {
        N0_2.a(this.owner, this.view, this.timestamp, this.visible, this.callback);
    }
}
