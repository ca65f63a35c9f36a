package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.ee3; (SDK internal, not in the build)
// import yads.qg3; (SDK internal, not in the build)

/** Zero-argument function; {@code kind} selects the value it returns. */
public final class StaticValueFunction implements Function0 {
    public final int kind;

    public StaticValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
// Kinds 0 and 1 are explicit. Every other value, negatives included, takes the default branch.
switch (switchingField) {
    case 0:
        // return ee3.c();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // return qg3.a();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        // The default only reads $stable and always returns Unit.
        int stable = OnBoardingActivityShort.$stable;
        return Unit.INSTANCE;
}
    }
}
