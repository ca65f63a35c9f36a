/*
 * Runnable that captures three objects at construction and, when run, passes them unchanged to the
 * static ib_2.a.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import com.inmobi.media.i1_2;
import com.inmobi.media.ib_2;
import com.inmobi.media.kb_2;

public final class ContextRunnable implements Runnable {
    public final ib_2 adController;
    public final i1_2 listener;
    public final Context activity;

    /**
     * The kb_2 argument is kept in an i1_2 field and the Activity in a Context field, so kb_2 must
     * be assignable to i1_2.
     */
    public ContextRunnable(ib_2 adController, kb_2 listener, Activity activity) {
        this.adController = adController;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ib_2.a(adController, listener, activity);
    }
}
