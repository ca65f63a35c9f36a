/*
 * Delegates both interfaces: the Object check unboxes a Long for rh1.a, and the Bundle overload
 * forwards to x5_2.a.
 */
package app.dispatch;

import android.os.Bundle;

import yads.nu;
import yads.ou;
import yads.rh1;
import yads.z95;

// 롱 값 검사와 번들 변환
public final class BundleLongMapper implements z95, nu {
    @Override
    public boolean a(Object value) {
        return rh1.a((Long)value);
    }

    @Override
    public ou a(Bundle bundle) {
        return yads.x5_2.a(bundle);
    }
}
