/*
 * Adapts pj0.a to the q34 predicate type, and each object passed in must be a Map.Entry.
 */
package app.dispatch;

import java.util.Map;

import yads.pj0;
import yads.q34;

public final class EntryPredicate implements q34 {

    @Override
    public final boolean apply(Object obj) {
        return pj0.a((Map.Entry) obj);
    }
}
