/*
 * Adapts a Bundle to the nu interface by passing it straight to one static parser.
 */
package app.dispatch;

import android.os.Bundle;

import yads.nu;
import yads.ou;
import yads.yd2;

public final class BundleParser3 implements nu {
    @Override
    public final ou a(Bundle bundle) {
        return yd2.b(bundle);
    }
}
