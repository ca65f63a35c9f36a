/*
 * Turns a Bundle into an ou by handing it, unchanged, to j73.a.
 */
package app.dispatch;

import android.os.Bundle;

import yads.j73;
import yads.nu;
import yads.ou;

public final class BundleParser2
        implements nu {
    @Override
    public final ou a(Bundle bundle) {
        return j73.a(bundle);
    }
}
