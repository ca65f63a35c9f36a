/*
 * Kind 0 returns the target ArrayList's size as an Integer, read at call time so later additions
 * are counted. Any other kind calls the target as a Function0 and returns Unit.
 */
package app.deeplink.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ListSizeLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ListSizeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((ArrayList) this.target).size());
            default:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
