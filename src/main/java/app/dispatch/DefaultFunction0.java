package app.dispatch;

import defaults.DefaultProviders;

import kotlin.jvm.functions.Function0;

// import yads.hc0; (SDK internal, not in the build)

/**
 * kind 0 uses hc0.b, and any other kind uses provideAlternative. DefaultValueFunction0 uses hc0.a
 * instead.
 */
public final class DefaultFunction0 implements Function0 {
    public final int kind;

    public DefaultFunction0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return hc0.b();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return DefaultProviders.provideAlternative();
        }
    }
}
