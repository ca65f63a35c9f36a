/*
 * Runnable that forwards a stored target and argument to a static two-argument call chosen by
 * kind.
 */
package app.tasks;

import android.content.Context;

import com.inmobi.media.k6_2;

public final class ProviderTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ProviderTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs target to be a boxed Integer and argument a Context.
                k6_2.a((Integer) this.target, (Context) this.argument);
                return;
            default:
                // Any other kind calls the static a on the subprovider a_2, whose second argument
                // is the listener package's a_2. These are two different classes that share a
                // short name.
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                        (com.mbridge.msdk.config.component.info.provider.subprovider.a_2) this.target,
                        (com.mbridge.msdk.config.component.info.provider.listener.a_2) this.argument);
                return;
        }
    }
}
