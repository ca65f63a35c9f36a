package app.search.categories;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that calls node.Content again with the stored modifier and flags.
 */
public final class OwnerComposable implements Function2 {
    public final SearchTemplatesNode node;
    public final w0.l_2 modifier;
    public final int changed;

    public OwnerComposable(SearchTemplatesNode searchTemplatesNode, w0.l_2 modifier, int i) {
        this.node = searchTemplatesNode;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored. 1 is ORed into the stored changed flags before R0_2.a.
        int flags = R0_2.a(this.changed | 1);
        w0.l_2 modifier2 = this.modifier;
        this.node.Content(modifier2, composer, flags);
        return Unit.a;
    }
}
