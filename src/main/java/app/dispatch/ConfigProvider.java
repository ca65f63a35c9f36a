/*
 * Returns the result of rd0.g() each time it is invoked, holding no state.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.rd0;

public final class ConfigProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return rd0.g();
    }
}
