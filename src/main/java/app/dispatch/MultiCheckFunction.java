/*
 * Function1 with three behaviours by kind: kind 0 passes a String to xf1.a, kind 1 only casts its
 * argument and returns Unit, and other kinds report whether the value is not an s_2.
 */
package app.dispatch;

/** One-argument function; the check applied depends on kind. */
public final class MultiCheckFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public MultiCheckFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (kind) {
            case 0:
                result = yads.xf1.a((java.lang.String)value);
                break;
            case 1:
        {
            androidx.compose.ui.layout.A0_2.a_2 arg = (androidx.compose.ui.layout.A0_2.a_2) value;
            result = kotlin.Unit.INSTANCE;
            break;
        }
            default:
                // The instanceof test is negated, so an s_2 yields false, any other b_2.a_2 yields
                // true, and null also yields true.
                result = java.lang.Boolean.valueOf(!((e1.b_2.a_2) value instanceof e1.s_2));
                break;
        }
        return result;
    }
}
