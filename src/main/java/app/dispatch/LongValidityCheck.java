/*
 * Checks a Long for z95 by returning vp1.c on it; a non-Long throws ClassCastException.
 */
package app.dispatch;

import yads.vp1;
import yads.z95;

public final class LongValidityCheck implements z95 {
    @Override
    public final boolean a(Object obj) {
        return vp1.c((Long) obj);
    }
}
