/*
 * Chooses between two static helpers by variant: 0 calls po0.f on the target, and every other
 * value calls HandleInvocationsFromAdViewer.R.
 */
package app.dispatch;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.po0;

public final class InvocationSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public InvocationSupplier(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's runtime type must match the variant, or the cast in that branch throws
        // ClassCastException.
        switch (variant) {
            case 0:
                return po0.f((po0) target);
            default:
                return HandleInvocationsFromAdViewer.R((HandleInvocationsFromAdViewer) target);
        }
    }
}
