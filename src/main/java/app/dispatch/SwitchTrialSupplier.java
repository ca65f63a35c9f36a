package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which result is supplied. */
public final class SwitchTrialSupplier implements Function0 {
    public final int kind;

    public SwitchTrialSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 computes a result; every other kind returns Unit, so callers get no value
        // from those kinds.
        switch (kind) {
            case 0: return yads.xe_2.a();
            case 1: return kotlin.Unit.INSTANCE;
            default: {
                int i = com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity.$r8$clinit;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
