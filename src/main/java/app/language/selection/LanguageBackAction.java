package app.language.selection;

import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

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
        // Kind 0 logs the back-press event and then calls onBack. Any other kind casts target to
        // bx2 and returns bx2.U1's result.
        switch (i) {
            case 0:
                Function0 onBack = (Function0) target;
                EventLogger.logEvent("language_screen_backpress");
                onBack.invoke();
                return Unit.INSTANCE;
            default:
                return bx2.U1((bx2) target);
        }
    }
}
