/*
 * Parses a Bundle into an ou by forwarding it to f15.a.
 */
package app.dispatch;

import android.os.Bundle;

import yads.f15;
import yads.nu;
import yads.ou;

public final class ExtrasParser implements nu {
    @Override
    public final ou a(final Bundle bundle) {
        return f15.a(bundle);
    }
}
