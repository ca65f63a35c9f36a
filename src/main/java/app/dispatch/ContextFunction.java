/*
 * Turns a five-argument static call into a one-argument Kotlin function. The constructor captures
 * a Context and four collaborators, and each invoke passes them unchanged to xl2.a together with
 * the argument, which must be a j60 or the cast throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import yads.ik4;
import yads.j60;
import yads.l23;
import yads.tb5;
import yads.xl2;
import yads.zr5;

public final class ContextFunction implements Function1 {
    public final Context context;
    public final ik4 second;
    public final yads.m3_2 third;
    public final tb5 fourth;
    public final l23 fifth;

    /**
     * The second parameter is declared as zr5 but stored in an ik4 field, so zr5 must be
     * assignable to ik4.
     */
    public ContextFunction(Context context, zr5 second, yads.m3_2 third, tb5 fourth, l23 fifth) {
        this.context = context;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object arg) {
        l23 fifth = this.fifth;
        return xl2.a(this.context, this.second, this.third, this.fourth, fifth, (j60) arg);
    }
}
