/*
 * Visitor callback that casts the node to Nf.e_2 and passes it, with the visitor and the shared
 * state, to f_2.a_2.a, the same static handler BlockVisitor uses.
 */
package richtext.spans;

import Sf.s_2;

import Yd.k_2;
import Yd.n_2;

import richtext.spans.f_2;

public final class InlineVisitor implements k_2.b_2 {
    public final f_2.a_2 state;

    public InlineVisitor(f_2.a_2 state) {
        this.state = state;
    }

    @Override // Yd.k_2.b_2
    public final void visit(k_2 visitor, s_2 node) {
        Nf.e_2 inline = (Nf.e_2) node;
        f_2.a_2.a(state, (n_2) visitor, inline);
    }
}
