/*
 * Implements nu by converting a Bundle to an ou through a73.a, and resumes the given listener's
 * transition when called back.
 */
package app.dispatch;

import android.os.Bundle;

import yads.a73;
import yads.nu;
import yads.ou;

public final class TransitionResumer implements nu, androidx.transition.z_2.i_2 {
    /**
     * For example, i=2, i2=3, i3=4 and i4=30 give 30 - (5 * 4) = 10.
     */
    public static int computeRemainder(int i, int i2, int i3, int i4) {
        return i4 - ((i + i2) * i3);
    }

    @Override
    public ou a(Bundle bundle) {
        return a73.a(bundle);
    }

    @Override
    public void a(androidx.transition.z_2.h_2 listener, androidx.transition.z_2 transition, boolean z) {
        listener.onTransitionResume(transition);
    }
}
