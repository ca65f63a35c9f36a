/*
 * Implements u53 by casting the argument to h53 and returning v53.b of it.
 */
package app.dispatch;

import yads.h53;
import yads.u53;
import yads.v53;

public final class IntMapper22 implements u53 {

    @Override
    public final int a(Object obj) {
        return v53.b((h53) obj);
    }
}
