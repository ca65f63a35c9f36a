/*
 * Runnable that pairs a target with one argument and, when run, passes both to one of three static
 * methods chosen by kind. Each branch casts target and arg to the types its method expects, so the
 * values given to the constructor must suit the kind.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.ads.AdMetaInfo;

import yads.g84;

public final class DeferredTaskRunnable implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public DeferredTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                g84.a((g84) this.target, (yads.i5_2) this.arg);
                return;
            case 1:
                com.inmobi.media.kb_2.b((com.inmobi.media.kb_2) this.target, (AdMetaInfo) this.arg);
                return;
            // Every kind other than 0 and 1 reaches this branch, so its argument must be a
            // Context.
            default:
                com.mbridge.msdk.config.component.info.provider.subprovider.e_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.e_2) this.target, (Context) this.arg);
                return;
        }
    }
}
