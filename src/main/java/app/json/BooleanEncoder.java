/*
 * Unboxes the Boolean and passes it to f on the given context.
 */
package app.json;

import java.io.IOException;

public final class BooleanEncoder implements n8.f_2 {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((n8.g_2) obj2).f(((Boolean) obj).booleanValue());
    }
}
