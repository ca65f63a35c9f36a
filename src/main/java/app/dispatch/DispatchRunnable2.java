/*
 * A Runnable that carries a kind code and three objects. Kind 0 calls b on a yads.wl target with
 * the other two objects. Any other kind passes an EventDispatcher, a DrmSessionEventListener and a
 * KeyRequestInfo to EventDispatcher.f.
 */
package app.dispatch;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;

import yads.b52;
import yads.zg0;

public final class DispatchRunnable2 implements Runnable {

    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((yads.wl) this.target).b((b52) this.first, (zg0) this.second);
                break;
            default:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.target,
                        (DrmSessionEventListener) this.first, (KeyRequestInfo) this.second);
                break;
        }
    }

    /**
     * The arguments map in order to kind, target, first and second.
     */
    public DispatchRunnable2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }
}
