package app.dispatch;

// import com.inmobi.media.Oa_2; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.po0; (SDK internal, not in the build)

public final class DispatchFloatAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchFloatAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return po0.f0((po0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return Oa_2.a((Oa_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Clamps the supplier's number to [0, 1]. For example, -0.2 gives 0, 1.5 gives 1
                // and 0.4 stays 0.4. NaN fails both tests and is returned as is.
                float parseFloat = ((Number) ((Function0) target).invoke()).floatValue();
                if (parseFloat < 0.0f) parseFloat = 0.0f;
                return parseFloat > 1.0f ? 1.0f : parseFloat;
        }
    }
}
