/*
 * Builds a new z5_2 on each invoke from fifteen static values in j0.Q_2. The same fifteen values
 * are passed twice in the same order, so z5_2 receives thirty arguments. Argument n+15 equals
 * argument n for every n from 1 to 15.
 */
package app.material;

import app.material.z5_2;

import kotlin.jvm.functions.Function0;

public final class DefaultColorsProvider implements Function0 {
    @Override
    public final Object invoke() {
        // The j0.Q_2 fields are read in the order d, e, f, g, h, i, m, n, o, a, b, c, j, k, l. The
        // local names are the only record of what each one feeds, so keep these lines and both
        // halves of the constructor call in step when reordering.
        e1.z0_2 colorActivated = j0.Q_2.d;
        e1.z0_2 colorDeactivated = j0.Q_2.e;
        e1.z0_2 colorDisabledActivated = j0.Q_2.f;
        e1.z0_2 colorDisabledDeactivated = j0.Q_2.g;
        e1.z0_2 colorTextActivated = j0.Q_2.h;
        e1.z0_2 colorTextDeactivated = j0.Q_2.i;
        e1.z0_2 colorTextDisabledActivated = j0.Q_2.m;
        e1.z0_2 colorTextDisabledDeactivated = j0.Q_2.n;
        e1.z0_2 colorTick = j0.Q_2.o;
        e1.z0_2 colorOverlay = j0.Q_2.a;
        e1.z0_2 colorOverlayDeactivated = j0.Q_2.b;
        e1.z0_2 colorOverlayDisabledActivated = j0.Q_2.c;
        e1.z0_2 colorWrappingOverlay = j0.Q_2.j;
        e1.z0_2 colorWrappingOverlayDeactivated = j0.Q_2.k;
        e1.z0_2 colorWrappingOverlayDisabledActivated = j0.Q_2.l;
        // Nothing is cached: each call reads the static fields again and returns a fresh object.
        return new z5_2(
                colorActivated,
                colorDeactivated,
                colorDisabledActivated,
                colorDisabledDeactivated,
                colorTextActivated,
                colorTextDeactivated,
                colorTextDisabledActivated,
                colorTextDisabledDeactivated,
                colorTick,
                colorOverlay,
                colorOverlayDeactivated,
                colorOverlayDisabledActivated,
                colorWrappingOverlay,
                colorWrappingOverlayDeactivated,
                colorWrappingOverlayDisabledActivated,
                colorActivated,
                colorDeactivated,
                colorDisabledActivated,
                colorDisabledDeactivated,
                colorTextActivated,
                colorTextDeactivated,
                colorTextDisabledActivated,
                colorTextDisabledDeactivated,
                colorTick,
                colorOverlay,
                colorOverlayDeactivated,
                colorOverlayDisabledActivated,
                colorWrappingOverlay,
                colorWrappingOverlayDeactivated,
                colorWrappingOverlayDisabledActivated);
    }
}
