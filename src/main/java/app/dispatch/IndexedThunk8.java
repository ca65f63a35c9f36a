/*
 * Returns the result of one of two static helpers chosen by kind: kind 0 treats the target as a
 * po0, any other kind as a mediation repository.
 */
package app.dispatch;

import com.unity3d.ads.core.data.repository.AndroidMediationRepository;

import kotlin.jvm.functions.Function0;

import yads.po0;

public final class IndexedThunk8 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk8(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return po0.c0((po0) target);
            default:
                return AndroidMediationRepository.a((AndroidMediationRepository) target);
        }
    }
}
