package app.defaults;

import com.inmobi.media.Ti;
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
        // Kind 0 throws, kind 1 delegates to Ti.a(), and every other kind, including negatives,
        // returns Unit.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No HandshakeViewModel provided");
            case 1:
                return Ti.a();
            default:
                int defaultFlags = InAppWeeklySubsActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
        }
    }
}
