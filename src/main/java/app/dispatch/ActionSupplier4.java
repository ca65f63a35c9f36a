/*
 * Packs five zero-argument actions into one Function0. The variant index chosen at construction
 * selects the action, and it is applied to the single stored target. Variants 0 and 1, and any
 * value outside 0–3, delegate to a static helper on the target's class. Variants 2 and 3 do their
 * work here.
 */
package app.dispatch;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import modifiers.NodeElement;

import nodes.NodeInvalidation;
import nodes.NodeRequirements;

import yads.po0;
import yads.tq5;

public final class ActionSupplier4 implements Function0 {
    /**
     * Selects the branch in invoke. Any value other than 0–3, negatives included, reaches the
     * default branch, which needs a HandleInvocationsFromAdViewer target.
     */
    public final int variant;
    public final Object target;

    public ActionSupplier4(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return po0.F((po0) target);
            case 1:
                return tq5.c((tq5) target);
            case 2:
                // Variant 2 clears the element's cached value and then invalidates its node's
                // measurement, placement and draw, in that order, before reporting true.
                final NodeElement element = (NodeElement) target;
                element.cachedValue = null;
                NodeRequirements.requireNode(element).invalidateMeasurement();
                NodeRequirements.requireNode(element).invalidatePlacement();
                NodeInvalidation.invalidateDraw(element);
                return Boolean.TRUE;
            case 3:
                ((Function0)target).invoke();
                return Unit.INSTANCE;
            default:
                return HandleInvocationsFromAdViewer.O((HandleInvocationsFromAdViewer) target);
        }
    }
}
