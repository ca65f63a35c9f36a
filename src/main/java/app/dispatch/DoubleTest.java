/*
 * Unboxes its argument as a Double and returns tf1.a of it; a null argument throws
 * NullPointerException.
 */
package app.dispatch;

import yads.tf1;
import yads.z95;

public final class DoubleTest implements z95 {
    @Override
    public final boolean a(Object arg) {
        double value = ((Double) arg).doubleValue();
        return tf1.a(value);
    }
}
