package app.language.selection;

import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguageBackAction implements Function0 {
    public final int kind;
    public final Object target;

    public LanguageBackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object target = this.target;
        // Kind 0 logs the back-press event and then calls onBack. Any other kind is the ad SDK's
        // (bx2.U1 on target), which is not in the build.
        switch (i) {
            case 0:
                Function0 onBack = (Function0) target;
                EventLogger.logEvent("language_screen_backpress");
                onBack.invoke();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
