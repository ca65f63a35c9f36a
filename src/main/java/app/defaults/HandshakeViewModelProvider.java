package app.defaults;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HandshakeViewModelProvider implements Function0 {
    public final int kind;

    public HandshakeViewModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 throws and every other kind, including negatives, returns Unit. (Kind 1 was an ad
        // SDK's static factory that the shrinker had merged here; it is not kept.)
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No HandshakeViewModel provided");
            case 1:
                throw new IllegalArgumentException("HandshakeViewModelProvider kind 1");
            default:
                int defaultFlags = InAppWeeklySubsActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
        }
    }
}
