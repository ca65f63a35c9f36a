/*
 * Function from the window extensions library that discards its input and always returns null.
 */
package app.providers;

import androidx.window.extensions.core.util.function.Function;

public final class WindowConsumer implements Function {
    @Override // androidx.window.extensions.core.util.function.Function
    public final Object apply(Object obj) {
        return null;
    }
}
