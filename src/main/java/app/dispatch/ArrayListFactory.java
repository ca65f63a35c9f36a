package app.dispatch;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;

// import yads.fb1; (SDK internal, not in the build)
// import yads.z95; (SDK internal, not in the build)

public final class ArrayListFactory implements ObjectConstructor {
    public ArrayListFactory() {
    }

    // @Override (yads.z95, not in the build)
    public boolean a(Object value) {
        // return fb1.c((Double) value);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }

    @Override
    public Object construct() {
        return new ArrayList<>();
    }
}
