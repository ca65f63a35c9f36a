/*
 * Stateless visitor callback for Nf.a_2 nodes. The start value is read from the visitor before the
 * node goes to g, and afterwards that start goes to d with a new ce.k_2.
 */
package richtext.spans;

import Sf.s_2;

import Yd.n_2;

public final class LineBreakVisitor implements Yd.k_2.b_2 {
    public LineBreakVisitor() {
    }

    @Override // Yd.k_2.b_2
    public final void visit(Yd.k_2 visitor, s_2 node) {
        Nf.a_2 block = (Nf.a_2) node;
        n_2 visitorImpl = (n_2) visitor;
        visitorImpl.b();
        int start = visitorImpl.c();
        visitorImpl.g(block);
        visitorImpl.d(start, new ce.k_2());
        visitorImpl.a(block);
    }
}
