/*
 * Casts to String and writes it through d on the context.
 */
package app.json;

import java.io.IOException;

public final class StringEncoder implements n8.f_2 {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((n8.g_2) obj2).d((String) obj);
    }
}
