/*
 * Runs a stored callback. When the kind is 0, it first logs an analytics close event. Any other
 * kind only runs the callback.
 */
package app.editor.panel;

import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public ButtonClickAction(int id, Function0 callback) {
        this.kind = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                // The event is logged before the callback runs, so it is recorded even if the
                // callback then throws.
                EventLogger.logEvent("bg_remover_close_btn_click");
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
