/*
 * Provider that builds a new instance on every get call and keeps nothing between calls.
 */
package app.dispatch;

import yads.vj0;
import yads.yx4;

public final class NewInstanceProvider implements yx4 {
    @Override
    public final Object get() {
        return new vj0();
    }
}
