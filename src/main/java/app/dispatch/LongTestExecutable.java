/*
 * Serves two interfaces and holds no state. As a predicate it tests an unboxed Long with d71.d,
 * and as an Executable it destroys the AdCridThreadHandler it is given.
 */
package app.dispatch;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.Executable;

import yads.d71;
import yads.z95;

public final class LongTestExecutable implements z95, Executable {
    @Override
    public boolean a(Object arg) {
        long value = ((Long) arg).longValue();
        return d71.d(value);
    }

    @Override
    public void execute(Object arg) {
        AdCridThreadHandler handler = (AdCridThreadHandler) arg;
        handler.destroy();
    }
}
