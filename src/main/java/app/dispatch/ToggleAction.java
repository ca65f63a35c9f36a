/*
 * Callback chosen by kind; kinds 0 and 1 delegate to po0.J and N0_2.a, while any other kind syncs
 * a theme-aware ripple node with the current ripple configuration, adding or removing the ripple
 * child it delegates to.
 */
package app.dispatch;

import anim.TweenSpec;
import indication.RippleDefaults;
import indication.RippleNode;
import ripple.RippleColorProvider;
import ripple.RippleConfiguration;
import ripple.RippleLocals;
import ripple.ThemeAwareRippleNode;
import uinode.LocalAccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.po0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Object target;

    public ToggleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> po0.J((po0) this.target);
            case 1 -> com.inmobi.media.N0_2.a((com.inmobi.media.N0_2) this.target);
            default -> ToggleAction.updateRipple((ThemeAwareRippleNode) this.target);
        };
    }

    private static Unit updateRipple(ThemeAwareRippleNode node) {
        // Reads the configuration from the composition local at the node; a null result leads to
        // the ripple child being removed.
        RippleConfiguration isTracing = (RippleConfiguration) LocalAccess.currentValueOf(node, RippleLocals.LOCAL_CONFIGURATION);
        if (isTracing == null) {
            RippleNode current = node.rippleNode;
            if (current != null) {
                // Detaches the old child from the node before the reference to it is dropped.
                node.undelegate(current);
            }
            node.rippleNode = null;
        } else if (node.rippleNode == null) {
            RippleColorProvider onActive = new RippleColorProvider(node);
            ValueResolver onInactive = new ValueResolver(node, 4);
            TweenSpec<Float> animationSpec = RippleDefaults.ANIMATION_SPEC;
            // The new ripple takes the node's interaction source, bounded flag and radius, with
            // colour from RippleColorProvider and a ValueResolver of kind 4 as its last argument.
            RippleNode tracingComposable = new RippleNode(node.interactionSource, node.bounded, node.radius, onActive, onInactive);
            node.delegate(tracingComposable);
            // Kept so a later call with a null configuration can undelegate this same child.
            node.rippleNode = tracingComposable;
        }
        return Unit.INSTANCE;
    }
}
