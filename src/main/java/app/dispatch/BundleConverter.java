/*
 * Implements nu by handing the given Bundle to h55.a and returning its ou result unchanged.
 */
package app.dispatch;

import android.os.Bundle;

import yads.h55;
import yads.nu;
import yads.ou;

public final class BundleConverter implements nu {
    @Override
    public final ou a(Bundle bundle) {
        return h55.a(bundle);
    }
}
