/*
 * Passes the list straight to tf1.b and returns that result.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.tf1;

public final class ListPredicateCheck implements c03 {
    @Override
    public final boolean a(List list) {
        return tf1.b(list);
    }
}
