/*
 * For kind 0, run calls br2.a on the captured br2. For any other kind, it calls
 * UnityAdsImplementation.a with the target as an InternalLoadListener.
 */
package app.dispatch;

import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import yads.br2;

public final class KindedRunnableC1 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kind and target must agree, because run casts the target to the type its branch needs.
     */
    public KindedRunnableC1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                br2.a((br2) this.target);
                return;
            default:
                UnityAdsImplementation.a((InternalLoadListener) this.target);
                return;
        }
    }
}
