/*
 * One-argument mapper over a captured target, chosen by kind. Kind 0 hands the target, which must
 * be an AdCallbackFunction, and the argument to hq0.a. Any other kind treats the target as an
 * ItemSource and returns itemAt for the argument cast to Integer.
 */
package app.dispatch;

import items.ItemSource;

import kotlin.jvm.functions.Function1;

import yads.hq0;

/** One-argument function; {@code kind} selects how {@code target} maps the argument. */
public final class ValueMapperFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ValueMapperFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.kind;
Object captured = this.target;
switch (switchingField) {
    case 0:
        return hq0.a((AdCallbackFunction) captured, obj);
    default:
        return ((ItemSource) captured).itemAt((Integer) obj);
}
    }
}
