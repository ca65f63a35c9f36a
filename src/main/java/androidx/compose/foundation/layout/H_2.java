/*
 * Placement callback that places the held placeable b at offset 0, 0 through the scope's k helper
 * and returns Unit, with no size or alignment math.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class H_2 implements Function1 {
    public final androidx.compose.ui.layout.A0_2 b;

    public H_2(androidx.compose.ui.layout.A0_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        androidx.compose.ui.layout.A0_2.a_2.k((androidx.compose.ui.layout.A0_2.a_2) scopeObject, this.b, 0, 0);
        return Unit.INSTANCE;
    }
}
