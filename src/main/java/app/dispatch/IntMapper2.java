/*
 * Implements u53 by casting the argument to h53 and returning v53.a of it.
 */
package app.dispatch;

import yads.h53;
import yads.u53;
import yads.v53;

public final class IntMapper2 implements u53 {
    @Override
    public final int a(Object obj) {
        return v53.a((h53) obj);
    }
}
