/*
 * Implements two interfaces with pass-through calls. apply casts its argument to UserManager for
 * ro.a, and b returns the array from yd_2.a.
 */
package app.dispatch;

import android.os.UserManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.ro;
import io.bidmachine.media3.common.util.Log;

import yads.hz1;
import yads.mz1;

public final class UserManagerMapper implements mz1, FunctionWithThrowable {
    @Override
    public Object apply(Object argument) {
        return ro.a((UserManager) argument);
    }

    @Override
    public hz1[] b() {
        return yads.yd_2.a();
    }

    /**
     * Appends value straight after prefix with no separator and logs the result as a warning under
     * tag; for example, prefix code= with 5 gives code=5.
     */
    public static void logWithCode(int value, String prefix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(value).toString());
    }
}
