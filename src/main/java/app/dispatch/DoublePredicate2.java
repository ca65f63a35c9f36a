/*
 * Tests a boxed Double with fb1.a; a null argument or one that is not a Double throws.
 */
package app.dispatch;

import yads.fb1;
import yads.z95;

public final class DoublePredicate2 implements z95 {
    @Override // yads.z95
    public final boolean a(Object obj) {
        return fb1.a(((Double) obj).doubleValue());
    }
}
