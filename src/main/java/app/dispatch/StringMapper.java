/*
 * Function1 with two branches. Kind 0 passes a String to ak5.b with an ak5 target. Other kinds
 * pass a Throwable and a Re.P0_2 target to CleanUpWhenOpportunityExpires.a.
 */
package app.dispatch;

import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires;

import kotlin.jvm.functions.Function1;

import yads.ak5;

public final class StringMapper implements Function1 {
    public final int kind;
    public final Object target;

    public StringMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ak5.b((ak5) this.target, (String) value);
            default:
                Re.P0_2 directDI = (Re.P0_2) this.target;
                // In this branch the input must be a Throwable, and the static call's result is
                // returned as is.
                Throwable exception = (Throwable) value;
                return CleanUpWhenOpportunityExpires.a(directDI, exception);
        }
    }
}
