/*
 * Tests a value with one of two checks picked by kind: kind 1 casts it to String for bu0.a, and
 * any other kind unboxes a Long for eg1.a. appendMessage adds an exception's message, or "null",
 * to a builder.
 */
package app.validation;

import yads.bu0;
import yads.eg1;
import yads.z95;

public final class PredicateAdapter implements z95 {
    public final int kind;

    public PredicateAdapter(int i) {
        this.kind = i;
    }

    public static String appendMessage(Exception exc, StringBuilder builder) {
        builder.append(exc.getMessage());
        return builder.toString();
    }

    @Override // yads.z95
    public boolean a(Object obj) {
        switch (this.kind) {
            case 1:
                return bu0.a((String) obj);
            default:
                return eg1.a(((Long) obj).longValue());
        }
    }
}
