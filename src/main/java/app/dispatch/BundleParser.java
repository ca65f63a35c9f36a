/*
 * Implements nu by passing the Bundle unchanged to pv4.b and returning its ou result.
 */
package app.dispatch;

import android.os.Bundle;

import yads.nu;
import yads.ou;
import yads.pv4;

public final class BundleParser implements nu {
    @Override
    public final ou a(Bundle bundle) {
        return pv4.b(bundle);
    }
}
