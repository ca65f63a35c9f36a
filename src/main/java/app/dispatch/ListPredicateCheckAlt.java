/*
 * List predicate whose kind, fixed at construction, picks the test: kind 0 uses en1.a, and any
 * other kind uses vb1.a.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.en1;
import yads.vb1;

public final class ListPredicateCheckAlt implements c03 {
    public final int kind;

    public ListPredicateCheckAlt(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(List list) {
        switch (kind) {
            case 0:
                return en1.a(list);
            default:
                return vb1.a(list);
        }
    }
}
