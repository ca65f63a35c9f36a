package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.lf3; (SDK internal, not in the build)

/**
 * Stateless. Kind 1 and the last branch both return Unit, and the last one first forces the trial
 * activity class to initialize.
 */
public final class KindedSupplier3 implements Function0 {
    public final int kind;

    public KindedSupplier3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return lf3.h();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return Unit.INSTANCE;
            case 2:
                // return com.inmobi.media.Y5_2.D();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Reading the static field makes sure the activity class is initialized.
                int stable = InAppWeekly3DTrialActivity.$stable;
                return Unit.INSTANCE;
        }
    }
}
