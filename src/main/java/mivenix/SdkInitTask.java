/*
 * Bundles a t2_2, a Context, a string and a j_2 so that the static t2_2.a can run later with them
 * as a Runnable.
 */
package mivenix;

import android.content.Context;

import com.vungle.ads.internal.t2_2;

import we.j_2;

public final class SdkInitTask implements Runnable {
    public final t2_2 initializer;
    public final Context context;
    public final String appId;
    /**
     * Declared as Object but set only from the j_2 parameter, so the cast back in run always
     * holds.
     */
    public final Object callback;

    public SdkInitTask(t2_2 initializer, Context context, String str, j_2 callback) {
        this.initializer = initializer;
        this.context = context;
        this.appId = str;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        t2_2.a(this.initializer, this.context, this.appId, (j_2) this.callback);
    }
}
