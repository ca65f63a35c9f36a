/*
 * Returns Unit for kind 0. For any other kind it returns whatever ProviderDefaults.defaultValue()
 * yields at the moment of that call.
 */
package app.editor.panel;

import app.providers.ProviderDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantOrDefaultAction implements Function0 {
    public final int kind;

    public ConstantOrDefaultAction(int id) {
        this.kind = id;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> Unit.INSTANCE;
            default -> ProviderDefaults.defaultValue();
        };
    }
}
