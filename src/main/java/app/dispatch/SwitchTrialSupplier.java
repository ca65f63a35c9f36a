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
        // Every kind returns Unit, so callers get no value. (Kind 0 was an ad SDK supplier that the
        // shrinker merged into this class.)
        switch (kind) {
            case 1: return kotlin.Unit.INSTANCE;
            default: {
                int i = com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity.DEFAULT_VALUE;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
