/*
 * Decodes a Bundle into an ou by passing it unchanged to uz3.b.
 */
package app.dispatch;

import android.os.Bundle;

import yads.nu;
import yads.ou;
import yads.uz3;

public final class BundleDecoder implements nu {
    @Override
    public final ou a(final Bundle bundle) {
        return uz3.b(bundle);
    }
}
