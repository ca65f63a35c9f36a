/*
 * Visitor callback for Nf.b_2 nodes that hands the node to the visitor's g and then sets the
 * shared state's d field back to 0.
 */
package richtext.spans;

import Sf.s_2;

import Yd.k_2;
import Yd.n_2;

import richtext.spans.f_2;

public final class ListVisitor implements k_2.b_2 {
    public final f_2.a_2 state;

    public ListVisitor(f_2.a_2 state) {
        this.state = state;
    }

    @Override // Yd.k_2.b_2
    public final void visit(k_2 visitor, s_2 node) {
        Nf.b_2 block = (Nf.b_2) node;
        ((n_2) visitor).g(block);
        state.d = 0;
    }
}
