package app.dispatch;

import com.google.gson.internal.ObjectConstructor;

import android.os.Bundle;

import java.util.LinkedHashSet;

// import yads.fb1; (SDK internal, not in the build)
// import yads.nu; (SDK internal, not in the build)
// import yads.ou; (SDK internal, not in the build)
// import yads.r11; (SDK internal, not in the build)
// import yads.w10; (SDK internal, not in the build)
// import yads.z95; (SDK internal, not in the build)

/**
 * Kind picks the predicate: 0 expects a Double, any other kind a Long.
 */
public final class BundleSetAdapter implements ObjectConstructor {
    public final int kind;

    public BundleSetAdapter(int i) {
        this.kind = i;
    }

    // @Override (yads.nu, not in the build)
    // public ou a(Bundle bundle) {
    public Object a(Bundle bundle) {
        // return w10.a(bundle);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }

    // @Override (yads.z95, not in the build)
    public boolean a(Object obj) {
        switch (this.kind) {
            case 0:
                // return fb1.d((Double) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return r11.a((Long) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }

    @Override // O8.r_2
    public Object construct() {
        // Each call returns a new insertion-ordered set, so callers never share one.
        return new LinkedHashSet();
    }
}
