package app.dispatch;

import O8.r_2;

import android.os.Bundle;

import java.util.LinkedHashSet;

import yads.fb1;
import yads.nu;
import yads.ou;
import yads.r11;
import yads.w10;
import yads.z95;

/**
 * Kind picks the predicate: 0 expects a Double, any other kind a Long.
 */
public final class BundleSetAdapter implements z95, nu, r_2 {
    public final int kind;

    public BundleSetAdapter(int i) {
        this.kind = i;
    }

    @Override // yads.nu
    public ou a(Bundle bundle) {
        return w10.a(bundle);
    }

    @Override // yads.z95
    public boolean a(Object obj) {
        switch (this.kind) {
            case 0:
                return fb1.d((Double) obj);
            default:
                return r11.a((Long) obj);
        }
    }

    @Override // O8.r_2
    public Object e() {
        // Each call returns a new insertion-ordered set, so callers never share one.
        return new LinkedHashSet();
    }
}
