/*
 * Visitor callback for Nf.c_2 nodes: the visitor writes the node's text into the shared builder.
 * That text is then cut out, and the spans lying fully inside it move onto a new spannable. The
 * spannable is added with its alignment to the row list kept in the shared state.
 */
package richtext.spans;

import Sf.s_2;

import Yd.k_2;
import Yd.n_2;
import Yd.t_2;

import richtext.spans.f_2;
import richtext.spans.g_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class StyledTextVisitor implements k_2.b_2 {
    public final f_2.a_2 state;

    public StyledTextVisitor(f_2.a_2 state) {
        this.state = state;
    }

    @Override // Yd.k_2.b_2
    public final void visit(k_2 visitor, s_2 node) {
        Nf.c_2 cell = (Nf.c_2) node;
        Nf.c_2.a_2 alignment = cell.d;
        // Ordinals 1 and 2 map to alignments 1 and 2; a null alignment or any other ordinal stays
        // 0.
        int cellAlignment = 0;
        if (alignment != null) {
            int ordinal = alignment.ordinal();
            if (ordinal == 1) {
                cellAlignment = 1;
            } else if (ordinal == 2) {
                cellAlignment = 2;
            }
        }
        n_2 visitorImpl = (n_2) visitor;
        int start = visitorImpl.c();
        visitorImpl.g(cell);
        ArrayList row = state.b;
        // The row list is created with capacity 2 when the state has none yet.
        if (row == null) {
            row = new ArrayList<>(2);
            state.b = row;
        }
        t_2 builder = visitorImpl.c;
        StringBuilder text = builder.b;
        int length = text.length();
        CharSequence cellText = text.subSequence(start, length);
        t_2.b_2 spannable = new t_2.b_2(cellText);
        // Move the spans that lie inside the cell text over to the cell's own spannable.
        Iterator it = builder.c.iterator();
        while (it.hasNext()) {
            t_2.a_2 span = (t_2.a_2) it.next();
            // A null entry stops the scan, leaving any later spans in the builder.
            if (span == null) {
                break;
            }
            int spanStart = span.b;
            if (spanStart >= start) {
                int spanEnd = span.c;
                if (spanEnd <= length) {
                    // Offsets are shifted by start; with start 10, a span at 12..15 becomes 2..5
                    // in the cell text.
                    spannable.setSpan(span.a, spanStart - start, spanEnd - start, 33);
                    it.remove();
                }
            }
        }
        // Spans that reach outside the removed range stay in the builder with their old offsets.
        text.replace(start, length, "");
        row.add(new g_2.c_2(cellAlignment, spannable));
        state.c = cell.c;
    }
}
