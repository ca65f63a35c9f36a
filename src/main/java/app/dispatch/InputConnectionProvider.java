/*
 * Stores a target and a selector, and on each invoke passes the target to the call the selector
 * picks. The target must have the type cast in that case, or ClassCastException is thrown.
 */
package app.dispatch;

import android.view.inputmethod.BaseInputConnection;

import com.inmobi.media.Rk;

import kotlin.jvm.functions.Function0;

import views.ViewWrapper;

import yads.am2;
import yads.dm2;
import yads.po0;

public final class InputConnectionProvider implements Function0 {
    public final int selector;
    public final Object target;

    public InputConnectionProvider(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return am2.D((am2) target);
            case 1:
                return dm2.d((dm2) target);
            case 2:
                return po0.b((po0) target);
            case 3: {
                ViewWrapper wrapper = (ViewWrapper) target;
                // Builds a new BaseInputConnection on the wrapped view each time, with fullEditor
                // set to false.
                return new BaseInputConnection(wrapper.view, false);
            }
            default:
                return Rk.r((Rk) target);
        }
    }
}
